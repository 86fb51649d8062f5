// Stands in for an ads SDK runnable-like callback.
package g5;

public interface tb1 {
    void zza_3();
}
