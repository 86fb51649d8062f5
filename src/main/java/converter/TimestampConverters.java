package converter;

import androidx.room.TypeConverter;

import java.sql.Timestamp;

/**
 * Timestamps are stored as their milliseconds; null stays null both ways.
 */
public final class TimestampConverters {

    @TypeConverter
    public Long fromTimestamp(Timestamp timestamp) {
        return timestamp == null ? null : timestamp.getTime();
    }

    @TypeConverter
    public Timestamp toTimestamp(Long value) {
        return value == null ? null : new Timestamp(value);
    }
}
