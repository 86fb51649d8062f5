// Stands in for the ads SDK's (shaded protobuf) ByteString: a leaf of bytes, always balanced.
package g5;

public class rx1 {
    public final byte[] bytes;

    public rx1(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Whether the tree under this string is balanced. */
    public boolean r() {
        return true;
    }

    /** The size in bytes. */
    public int n() {
        return bytes.length;
    }
}
