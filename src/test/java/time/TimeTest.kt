/*
 * Checks the time classes: UTCDateTimeZone has no offset and equals the shared UTC instance,
 * MutableDateTime.setZone keeps the local fields and moves the instant, and PeriodType.days() is
 * one cached instance.
 */
package time

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeTest {
    private val tenUtc = 36_000_000L // 1970-01-01T10:00Z

    @Test
    fun utcZoneHasNoOffsetAndEqualsEveryUtcZone() {
        val utc = UTCDateTimeZone()
        for (instant in listOf(0L, 1_600_000_000_000L, -5L)) {
            assertEquals(0, utc.getOffset(instant))
            assertEquals(instant, utc.convertUTCToLocal(instant))
            assertEquals(instant, utc.convertLocalToUTC(instant))
        }
        assertTrue(utc.isFixed)
        assertEquals(UTCDateTimeZone.UTC, utc)
        assertEquals(UTCDateTimeZone.UTC.hashCode(), utc.hashCode())
    }

    @Test
    fun setZoneKeepsTheLocalFields() {
        val dateTime = MutableDateTime(tenUtc, UTCDateTimeZone.UTC)
        val copy = dateTime.clone() as MutableDateTime
        dateTime.setZone(UTCDateTimeZone.UTC)
        assertEquals(tenUtc, dateTime.millis)

        val plusTwo = DateTimeZone("+02:00")
        dateTime.setZone(plusTwo)
        assertEquals(10, dateTime.hourOfDay)
        // Keeping 10:00 local in +02:00 means 08:00 UTC, so the instant falls by two hours,
        // 7,200,000 ms.
        assertEquals(tenUtc - 7_200_000L, dateTime.millis)
        assertSame(plusTwo, dateTime.zone)
        // The clone taken before the change keeps its own instant and zone.
        assertEquals(tenUtc, copy.millis)
        assertEquals(UTCDateTimeZone.UTC, copy.zone)
    }

    @Test
    fun daysIsOneCachedDaysOnlyType() {
        val days = PeriodType.days()
        assertSame(days, PeriodType.days())
        // Equality goes by field types, not name: a type named Other with only DAYS equals days,
        // while a type named Days with no fields does not.
        assertEquals(days, PeriodType("Other", arrayOf(DurationFieldType.DAYS), IntArray(8)))
        assertEquals("PeriodType[Days]", days.toString())
        assertEquals(listOf(DurationFieldType.DAYS), days.fieldTypes.toList())
        assertNotEquals(days, PeriodType("Days", arrayOf(), IntArray(8)))
    }
}
