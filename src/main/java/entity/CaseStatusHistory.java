/*
 * A Room row for one status a case had, which can also travel inside a Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in step: both go through the six fields in constructor order.
 * The case_number index serves lookups of the history by case number, as CaseDetailsRepository
 * does before each insert.
 */
package entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.sql.Timestamp;

/**
 * One status a case had, dated by status_date. Parcelable, since CaseStatus carries a list of them.
 */
@Entity(tableName = "cases_status_history", indices = {@Index("case_number")})
public class CaseStatusHistory implements Parcelable {
    // With autoGenerate, a uid of 0 on insert lets Room assign the key; CaseDetailsRepository
    // inserts with 0.
    @PrimaryKey(autoGenerate = true)
    public int uid;

    @NonNull
    @ColumnInfo(name = "case_number")
    public String caseNumber;

    @NonNull
    public String status;

    @NonNull
    @ColumnInfo(name = "status_date")
    public Timestamp statusDate;

    @NonNull
    @ColumnInfo(name = "create_time")
    public Timestamp createTime;

    // The only nullable column; MIGRATION_3_4 adds it with no default, so rows from before version
    // 4 read null here.
    @ColumnInfo(name = "form_number")
    public String formNumber;

    public CaseStatusHistory(int uid, @NonNull String caseNumber, @NonNull String status, @NonNull Timestamp statusDate, @NonNull Timestamp createTime, String formNumber) {
        this.uid = uid;
        this.caseNumber = caseNumber;
        this.status = status;
        this.statusDate = statusDate;
        this.createTime = createTime;
        this.formNumber = formNumber;
    }

    // 0 means the parcel holds no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order is int, String, String, two Serializables, String; createFromParcel reads in
        // exactly this order, so adding a field means adding it at the same place in both.
        out.writeInt(uid);
        out.writeString(caseNumber);
        out.writeString(status);
        // Timestamp has no Parcel method of its own, so it goes in as Serializable and is cast
        // back on read.
        out.writeSerializable(statusDate);
        out.writeSerializable(createTime);
        out.writeString(formNumber);
    }

    public static final Parcelable.Creator<CaseStatusHistory> CREATOR = new Parcelable.Creator<CaseStatusHistory>() {
        @Override
        public CaseStatusHistory createFromParcel(Parcel in) {
            // The arguments are read left to right, and Java evaluates them in that order, which
            // keeps the reads lined up with the writes above.
            return new CaseStatusHistory(in.readInt(), in.readString(), in.readString(),
                    (Timestamp) in.readSerializable(), (Timestamp) in.readSerializable(), in.readString());
        }

        @Override
        public CaseStatusHistory[] newArray(int size) {
            return new CaseStatusHistory[size];
        }
    };
}
