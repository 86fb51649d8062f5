// Stands in for an ads SDK value handed to a c50.
package g5;

public class ul {
}
