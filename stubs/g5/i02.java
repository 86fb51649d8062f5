// Stands in for the ads SDK's (shaded protobuf) RopeByteString: the concatenation of a left and a
// right string, balanced when its length reaches the minimum length of its depth.
package g5;

public final class i02 extends rx1 {
    /** Minimum length by depth: the Fibonacci numbers from 1, 1, then Integer.MAX_VALUE. */
    public static final int[] A;

    static {
        java.util.ArrayList<Integer> lengths = new java.util.ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        while (f2 > 0) {
            lengths.add(f1);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        A = new int[lengths.size()];
        for (int i = 0; i < A.length; i++) {
            A[i] = lengths.get(i);
        }
    }

    public final int v;
    public final rx1 w;
    public final rx1 x;
    private final int depth;

    public i02(rx1 w, rx1 x) {
        super(concat(w.bytes, x.bytes));
        this.w = w;
        this.x = x;
        this.v = w.n() + x.n();
        this.depth = Math.max(depthOf(w), depthOf(x)) + 1;
    }

    /** The minimum length of a balanced rope of the given depth. */
    public static int R(int depth) {
        return depth >= A.length ? Integer.MAX_VALUE : A[depth];
    }

    @Override
    public boolean r() {
        return v >= R(depth);
    }

    @Override
    public int n() {
        return v;
    }

    private static int depthOf(rx1 rope) {
        return rope instanceof i02 ? ((i02) rope).depth : 0;
    }

    private static byte[] concat(byte[] left, byte[] right) {
        byte[] bytes = java.util.Arrays.copyOf(left, left.length + right.length);
        System.arraycopy(right, 0, bytes, left.length, right.length);
        return bytes;
    }
}
