package time;

import org.joda.time.Chronology;
import org.joda.time.DurationField;

/**
 * Identifies a duration field, such as days; the field itself is Joda-Time's.
 */
public class DurationFieldType extends org.joda.time.DurationFieldType {

    /** The days field type. */
    public static final DurationFieldType DAYS = new DurationFieldType(org.joda.time.DurationFieldType.days());

    /** Joda-Time's field type. */
    private final org.joda.time.DurationFieldType type;

    /**
     * Constructor.
     *
     * @param type  Joda-Time's field type
     */
    protected DurationFieldType(org.joda.time.DurationFieldType type) {
        super(type.getName());
        this.type = type;
    }

    @Override
    public DurationField getField(Chronology chronology) {
        return type.getField(chronology);
    }
}
