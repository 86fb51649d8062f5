// Stands in for an ads SDK result value.
package g5;

public class x30 {
}
