// Stands in for an ads SDK holder of the value a jw listener takes.
package g5;

public class g32 {
    public final Object v;

    public g32(Object v) {
        this.v = v;
    }
}
