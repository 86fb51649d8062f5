package androidx.emoji2.text;

/** Posted to the my-cases tab's swipe container once the refresh interval has passed: as k_2. */
public final class l_2 extends k_2 {
    public l_2(Object target, int kind) {
        super(target, kind);
    }
}
