// Stands in for an ads SDK marker the request-body writer reads.
package g5;

public class l70 {
    public static final Object b = new Object();
}
