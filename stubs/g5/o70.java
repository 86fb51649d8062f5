// Stands in for an ads SDK component (the version info of the ads client).
package g5;

public class o70 {
}
