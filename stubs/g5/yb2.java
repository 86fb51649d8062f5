// Stands in for an ads SDK value holder, the handler's default payload.
package g5;

public class yb2 {
}
