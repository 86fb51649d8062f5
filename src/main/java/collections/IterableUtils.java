package collections;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collectionSizeOrDefault under the name the case list observer calls.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
