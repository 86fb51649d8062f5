package time;

import org.joda.time.base.BaseDateTime;
import org.joda.time.chrono.ISOChronology;

/**
 * MutableDateTime is a modifiable date-time held as a millisecond instant
 * together with a chronology.
 * <p>
 * MutableDateTime is mutable, and not thread-safe, unless concurrent threads
 * are not invoking mutator methods.
 */
public class MutableDateTime extends BaseDateTime implements Cloneable {

    /**
     * Creates a date-time at the given instant, using the chronology for the given zone.
     *
     * @param instant the milliseconds of the instant
     * @param zone the time zone
     */
    public MutableDateTime(long instant, DateTimeZone zone) {
        // The zone is resolved to a chronology here, so the stored instant is never changed by the
        // zone.
        super(instant, ISOChronology.getInstance(zone));
    }

    /**
     * Sets the time zone, keeping the local field values the same.
     * <p>
     * The millisecond instant is adjusted so that the local date-time
     * does not change, and the chronology is switched to the new zone.
     *
     * @param zone the time zone to change to
     */
    public void setZone(DateTimeZone zone) {
        DateTimeZone newZone = DateTimeUtils.getZone(zone);
        DateTimeZone oldZone = DateTimeUtils.getZone(getZone());
        // Zones are compared by reference, so a distinct but equal zone instance still takes the
        // conversion path below.
        if (newZone == oldZone) {
            return ;
        }
        
        long oldMillis = getMillis();
        // The result keeps the same local wall-clock fields, so the instant shifts by the
        // difference between the two zones' offsets.
        long newMillis = oldZone.getMillisKeepLocal(newZone, oldMillis);
        
        org.joda.time.Chronology chronology = getChronology().withZone(newZone);
        setChronology(DateTimeUtils.getChronology(chronology));
        setMillis(newMillis);
    }
    
    /**
     * Clones this object.
     * The clone has the same values, but further changes to one will
     * not affect the other.
     *
     * @return a clone of this instant
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            // This class implements Cloneable, so this branch cannot be reached.
            throw new InternalError("Clone error");
        }
    }
}
