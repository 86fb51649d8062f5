// Stands in for an ads SDK callback target with nothing to call.
package g5;

public class c52 {
}
