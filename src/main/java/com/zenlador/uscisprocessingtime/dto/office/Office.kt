/*
 * Holds one office code and description, read by Gson, and implements Parcelable so it can be
 * flattened to a Parcel and rebuilt. The write and read order of the two strings must match.
 */
package com.zenlador.uscisprocessingtime.dto.office

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Office(
    @SerializedName("office_code") val code: String?,
    @SerializedName("office_description") val description: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Office> {
        override fun createFromParcel(parcel: Parcel): Office {
            return Office(parcel)
        }

        override fun newArray(size: Int): Array<Office?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads code then description, the same order writeToParcel uses. Otherwise the two values
     * would swap.
     */
    private constructor(parcel: Parcel) : this(
        code = parcel.readString(),
        description = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
    }

    /**
     * Prefers the description, falls back to the code, and gives "" when both are null.
     */
    override fun toString(): String {
        return description ?: code ?: ""
    }
}
