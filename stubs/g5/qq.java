// Stands in for the ads SDK's flag list, holding the flag the first cached instance reads.
package g5;

public class qq {
    public static final lq<String> a = new lq<>("");
}
