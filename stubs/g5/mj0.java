// Stands in for an ads SDK component told whether a load succeeded.
package g5;

public class mj0 {
    public final Listener f;

    public mj0(Listener f) {
        this.f = f;
    }

    /** Takes whether the load succeeded. */
    public interface Listener {
        void F0(boolean success);
    }
}
