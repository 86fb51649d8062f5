// Stands in for the transport schedule callback that completes a task: a(null) reports success,
// a(exception) a failure, both to its outcome a.
package s7;

public class a_2 {
    public final Outcome a;

    public a_2(Outcome a) {
        this.a = a;
    }

    public void a(Exception exception) {
        a.a(exception);
    }

    /** Where the outcome goes: null for success, else the exception. */
    public interface Outcome {
        void a(Exception exception);
    }
}
