// Stands in for the ads SDK's Futures helper.
package g5;

public class kp1 {

    /** An already completed future of the value. */
    public static rp1 D(Object value) {
        return new rp1(value);
    }
}
