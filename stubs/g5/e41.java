// Stands in for an ads SDK clock (a runnable scheduler) handed to the delayed work tracker.
package g5;

public class e41 {
}
