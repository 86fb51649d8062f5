package time;

/**
 * ReadableInstant defines an instant in the datetime continuum, held as a
 * millisecond instant along with a chronology.
 * <p>
 * This interface only gives access to retrieve data from the object,
 * not to change it.
 */
public interface ReadableInstant
    extends Comparable<ReadableInstant> {

    /**
     * Gets the milliseconds of the datetime instant.
     *
     * @return the number of milliseconds
     */
    long getMillis();

    /**
     * Gets the chronology of the datetime.
     *
     * @return the chronology that the datetime is using
     */
    org.joda.time.Chronology getChronology();

    /**
     * Gets this datetime as an instant.
     *
     * @return the instant
     */
    Instant toInstant();

}
