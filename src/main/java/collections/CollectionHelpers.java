package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The helper name the case filter calls for Kotlin's toList.
 */
public class CollectionHelpers {
    protected CollectionHelpers() {
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
