package time;

/**
 * ReadablePartial defines a partial datetime instant which may have some fields
 * ignored.
 * <p>
 * ReadablePartial is read-only - this interface does not allow modification to the
 * chronology or the value of fields.
 */
public interface ReadablePartial
    extends Comparable<ReadablePartial> {

    /**
     * Gets the chronology of the partial instant.
     *
     * @return the chronology
     */
    org.joda.time.Chronology getChronology();

    /**
     * Gets the number of fields in this partial instant.
     *
     * @return the field count
     */
    int size();

    /**
     * Gets the field type at the specified index.
     *
     * @param index the index to retrieve
     * @return the field type at the index
     */
    DateTimeFieldType getFieldType(int index);

    /**
     * Gets the index of the specified field type.
     *
     * @param fieldType the field type to look for
     * @return the index of the field
     */
    int indexOf(DateTimeFieldType fieldType);

    /**
     * Gets the value of the field at the specified index.
     *
     * @param index the index of the field
     * @return the value
     */
    int getValue(int index);

    /**
     * Checks if the field type specified is supported by this partial instant.
     * 
     * @param type a DateTimeFieldType instance
     * @return true if the field type is supported
     */
    boolean isSupported(DateTimeFieldType type);

}
