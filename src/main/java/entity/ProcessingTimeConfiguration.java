/*
 * A Room row for one form, sub form and office lookup. ProcessingTimeRepository.saveConfiguration
 * inserts it with access count 1 and the current time, then on each repeat rewrites it with the
 * time renewed and the count raised by one.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.sql.Timestamp;

/**
 * A form, sub form and office the user looked up, with when and how often.
 */
@Entity(tableName = "processing_time_configuration")
public class ProcessingTimeConfiguration {
    @PrimaryKey(autoGenerate = true)
    public int uid;

    @NonNull
    public String form;

    @NonNull
    @ColumnInfo(name = "sub_form")
    public String subForm;

    /**
     * Nullable; MIGRATION_1_2 adds this column without a default, so older rows hold null.
     */
    public String office;

    @NonNull
    @ColumnInfo(name = "last_access_time")
    public Timestamp lastAccessTime;

    /**
     * A plain int, so Room stores it NOT NULL; it starts at 1 on insert, and the third save of the
     * same triple leaves it at 3.
     */
    @ColumnInfo(name = "access_count")
    public int accessCount;

    public ProcessingTimeConfiguration(int uid, @NonNull String form, @NonNull String subForm, String office, @NonNull Timestamp lastAccessTime, int accessCount) {
        this.uid = uid;
        this.form = form;
        this.subForm = subForm;
        this.office = office;
        this.lastAccessTime = lastAccessTime;
        this.accessCount = accessCount;
    }
}
