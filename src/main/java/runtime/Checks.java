package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The helper name the list adapters call for Kotlin's equality check.
 */
public class Checks {
    protected Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
