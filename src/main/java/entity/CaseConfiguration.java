package entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.sql.Timestamp;

/**
 * A case number the user follows. Setting deleteTime removes it from the active list; the row
 * stays in the table.
 */
@Entity(tableName = "cases_configuration", indices = {@Index("case_number")})
public class CaseConfiguration {
    @PrimaryKey(autoGenerate = true)
    public int uid;

    @NonNull
    @ColumnInfo(name = "case_number")
    public String caseNumber;

    @NonNull
    @ColumnInfo(name = "create_time")
    public Timestamp createTime;

    @ColumnInfo(name = "delete_time")
    public Timestamp deleteTime;

    public CaseConfiguration(int uid, @NonNull String caseNumber, @NonNull Timestamp createTime, Timestamp deleteTime) {
        this.uid = uid;
        this.caseNumber = caseNumber;
        this.createTime = createTime;
        this.deleteTime = deleteTime;
    }
}
