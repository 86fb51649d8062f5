// Stands in for an ads SDK asynchronous supplier of a future.
package g5;

public interface uo1 {
    rp1 zza();
}
