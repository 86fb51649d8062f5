package app.model;

/**
 * Units of a processing-time range, in the order ranges are sorted, each known by its first letter.
 */
public enum ProcessingTimeUnit {
    DAYS('D'),
    WEEKS('W'),
    MONTHS('M'),
    YEARS('Y'),
    UNKNOWN('?');

    public final char letter;

    ProcessingTimeUnit(char letter) {
        this.letter = letter;
    }
}
