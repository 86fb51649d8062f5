// Stands in for the ads SDK's ListenableFuture, here an already completed one.
package g5;

public class rp1 {
    public final Object value;

    rp1(Object value) {
        this.value = value;
    }
}
