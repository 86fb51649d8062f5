// Stands in for the ads SDK's client singletons, of which c reads flag values.
package g5;

public class zm {
    public static final zm d = new zm();

    public final Flags c = new Flags();

    /** Reads flag values; no flag is set, so each reads its default. */
    public static class Flags {
        public <T> T a(lq<T> flag) {
            return flag.g();
        }
    }
}
