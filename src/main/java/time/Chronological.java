package time;

/**
 * Chronological is a type whose instances can be compared with each other.
 *
 * @see Comparable
 */
public interface Chronological
    extends Comparable<Chronological> {
}
