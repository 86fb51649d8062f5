package collections;

/**
 * Kotlin's toList (CollectionHelpers') under the name the case list observer calls.
 */
public final class ListUtils extends CollectionHelpers {
    private ListUtils() {
    }
}
