package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's toList under the name the case list observer calls.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static List toList(List list) {
        return CollectionsKt.toList(list);
    }
}
