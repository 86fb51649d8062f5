package time;

import org.joda.time.base.AbstractInstant;

/**
 * An instant in the datetime continuum; Joda-Time's AbstractInstant does the work.
 */
public abstract class Instant extends AbstractInstant {
}
