package time;

/**
 * Implements a UTC time zone.
 */
public final class UTCDateTimeZone extends DateTimeZone {
    
    /** Singleton instance of UTC */
    public static final DateTimeZone UTC = new UTCDateTimeZone();

    /**
     * Constructor.
     */
    public UTCDateTimeZone() {
        // Every instance passes the same id to the superclass constructor, so all instances
        // describe the same zone.
        super("UTC");
    }

    /**
     * Gets the standard name key of this zone.
     * 
     * @param instant  this parameter is ignored
     * @return the name key
     */
    @Override
    public String getNameKey(long instant) {
        return "UTC";
    }

    /**
     * Returns a fixed offset of zero.
     * 
     * @param instant  this parameter is ignored
     * @return the offset, zero
     */
    @Override
    public int getOffset(long instant) {
        // The offset is always zero, so a local instant and a UTC instant have the same value.
        return 0;
    }

    /**
     * Returns a fixed offset of zero.
     * 
     * @param instant  this parameter is ignored
     * @return the offset, zero
     */
    @Override
    public int getStandardOffset(long instant) {
        return 0;
    }

    /**
     * Returns a fixed offset of zero.
     * 
     * @param instant  this parameter is ignored
     * @return the offset, zero
     */
    @Override
    public int getOffsetFromLocal(long instant) {
        return 0;
    }

    /**
     * Returns the same instant.
     * 
     * @param instantUTC  the instant to convert
     * @return the input instant
     */
    @Override
    public long convertUTCToLocal(long instantUTC) {
        // With a zero offset, conversion in either direction returns the input unchanged.
        return instantUTC;
    }

    /**
     * Returns the same instant.
     * 
     * @param instantLocal  the instant to convert
     * @return the input instant
     */
    @Override
    public long convertLocalToUTC(long instantLocal) {
        return instantLocal;
    }
    
    /**
     * The offset of this zone never changes.
     * 
     * @return true
     */
    @Override
    public boolean isFixed() {
        // This follows from getOffset and getStandardOffset both returning zero for every instant.
        return true;
    }
    
    /**
     * Any other UTC zone is equal to this one.
     * 
     * @param object  the object to compare to
     * @return true if equal
     */
    @Override
    public boolean equals(Object object) {
        // Equality depends on class alone, so separately constructed instances are
        // interchangeable.
        return (object instanceof UTCDateTimeZone);
    }

    /**
     * Suitable hashcode for the class.
     * 
     * @return a hashcode
     */
    @Override
    public int hashCode() {
        // The hash must not depend on per-instance state, because any two instances compare equal.
        return this.name.hashCode();
    }
    
}
