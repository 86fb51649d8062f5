package time;

import org.joda.time.Chronology;

/**
 * DateTimeUtils provides null handling for the zones and chronologies of this library,
 * handing on to Joda-Time's.
 */
public class DateTimeUtils {

    /**
     * Gets the zone, the default zone for null.
     * Every zone of this library's date-times is a {@link DateTimeZone}.
     *
     * @param zone  the zone to use, null means the default zone
     * @return the zone, never null
     */
    public static DateTimeZone getZone(org.joda.time.DateTimeZone zone) {
        if (zone == null) {
            return new DateTimeZone(org.joda.time.DateTimeZone.getDefault().getID());
        }
        return (DateTimeZone) zone;
    }

    /**
     * Gets the chronology, the ISO chronology in the default zone for null.
     *
     * @param chrono  the chronology to use, null means the default
     * @return the chronology, never null
     */
    public static Chronology getChronology(Chronology chrono) {
        return org.joda.time.DateTimeUtils.getChronology(chrono);
    }
}
