/*
 * Holds a case's latest known status and makes it Parcelable as five strings, always written and
 * read in the same fixed order.
 */
package com.zenlador.uscisprocessingtime.dto.cases

import android.os.Parcel
import android.os.Parcelable

data class CaseCurrentStatus( val caseNumber: String,
                                  val form : String?,
                                  val status : String?,
                                  val changeDate : String?,val trackingNumber : String?): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(caseNumber)
        out.writeString(form)
        out.writeString(status)
        out.writeString(changeDate)
        out.writeString(trackingNumber)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaseCurrentStatus> = Creator()
    }

    class Creator : Parcelable.Creator<CaseCurrentStatus> {
        override fun createFromParcel(parcel: Parcel): CaseCurrentStatus {
            // The reads must follow the order used in writeToParcel. caseNumber is non-null, so !!
            // throws if the parcel held null there, while the other four strings may come back
            // null.
            return CaseCurrentStatus(parcel.readString()!!, parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<CaseCurrentStatus?> = arrayOfNulls(size)
    }
}
