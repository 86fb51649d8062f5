// Stands in for the ads SDK's flag list, holding the flag the second cached instance reads.
package g5;

public class hs {
    public static final lq<String> a = new lq<>("");
}
