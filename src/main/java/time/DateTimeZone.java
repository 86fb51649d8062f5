package time;

/**
 * DateTimeZone is the base of this library's time zones.
 * <p>
 * A zone is known by its id, its name; offsets and transitions are handed on to
 * Joda-Time's zone of the same id, and getMillisKeepLocal is Joda-Time's.
 */
public class DateTimeZone extends org.joda.time.DateTimeZone {

    /** The id of this zone. */
    protected final String name;
    /** Joda-Time's zone of the same id. */
    private final org.joda.time.DateTimeZone zone;

    /**
     * Constructor.
     *
     * @param id  the id of the zone, as Joda-Time knows it ("UTC", "+02:00", "Europe/Paris")
     */
    public DateTimeZone(String id) {
        super(id);
        this.name = id;
        this.zone = org.joda.time.DateTimeZone.forID(id);
    }

    @Override
    public String getNameKey(long instant) {
        return zone.getNameKey(instant);
    }

    @Override
    public int getOffset(long instant) {
        return zone.getOffset(instant);
    }

    @Override
    public int getStandardOffset(long instant) {
        return zone.getStandardOffset(instant);
    }

    /**
     * Converts a local instant to the UTC instant with the same local time.
     *
     * @param instantLocal  the local instant
     * @return the UTC instant
     */
    public long convertLocalToUTC(long instantLocal) {
        return convertLocalToUTC(instantLocal, false);
    }

    @Override
    public boolean isFixed() {
        return zone.isFixed();
    }

    @Override
    public long nextTransition(long instant) {
        return zone.nextTransition(instant);
    }

    @Override
    public long previousTransition(long instant) {
        return zone.previousTransition(instant);
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof DateTimeZone && name.equals(((DateTimeZone) object).name);
    }
}
