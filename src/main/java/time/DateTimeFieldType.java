package time;

/**
 * Identifies a field, such as month or day-of-month, of a partial date-time; the fields are
 * Joda-Time's.
 */
public abstract class DateTimeFieldType extends org.joda.time.DateTimeFieldType {

    /**
     * Constructor.
     *
     * @param name  the name of the field type
     */
    protected DateTimeFieldType(String name) {
        super(name);
    }
}
