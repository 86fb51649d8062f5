/*
 * Models one processing-time range parsed by Gson and makes it Parcelable for Android bundles;
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.zenlador.uscisprocessingtime.dto.processintime

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProcessingTimeRange(
    @SerializedName("unit")
    val unit: String,
    @SerializedName("unit_en")
    val unitEn: String,
    @SerializedName("unit_es")
    val unitEs: String,
    @SerializedName("value")
    val value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeString(unitEn)
        parcel.writeString(unitEs)
        parcel.writeString(value)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProcessingTimeRange> {
        /**
         * Reads the strings back in the order written: unit, unitEn, unitEs, value. The !!
         * operator throws if any read returns null.
         */
        override fun createFromParcel(parcel: Parcel): ProcessingTimeRange {
            return ProcessingTimeRange(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProcessingTimeRange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessingTimeRange> = Creator()
    }
}
