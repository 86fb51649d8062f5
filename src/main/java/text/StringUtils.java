package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's isBlank under the name the range unit converter calls.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
