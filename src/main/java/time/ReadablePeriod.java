package time;

/**
 * Access to the duration field values of a period.
 *
 * @see PeriodType
 */
public interface ReadablePeriod {

    /**
     * Gets the period type that defines the fields of this period.
     *
     * @return the period type
     */
    PeriodType getPeriodType();
    
    /**
     * Gets the value of the field at the specified index.
     *
     * @param index the index of the field
     * @return the value
     */
    public int getValue(int index);
    
}
