/*
 * Holds one form entry that Gson fills from snake_case JSON keys, and implements Parcelable so
 * Android can write it to a Parcel and rebuild it. The Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package com.zenlador.uscisprocessingtime.dto.form

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Form(
    @SerializedName("form_description_en") val descriptionEn: String?,
    @SerializedName("form_description_es") val descriptionEs: String?,
    @SerializedName("form_name") val name: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Form> {
        override fun createFromParcel(parcel: Parcel): Form {
            return Form(parcel)
        }

        override fun newArray(size: Int): Array<Form?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. Changing one order without
     * the other would silently swap fields.
     */
    private constructor(parcel: Parcel) : this(
        descriptionEn = parcel.readString(),
        descriptionEs = parcel.readString(),
        name = parcel.readString()
    )

    /**
     * Name "X-1" with English description "Fee" gives "X-1 / Fee". A missing part is dropped, and
     * both null gives "".
     */
    override fun toString(): String {
        return when {
            (name != null && descriptionEn != null) -> "$name / $descriptionEn"
            name != null -> name
            descriptionEn != null -> descriptionEn
            else -> ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(descriptionEn)
        out.writeString(descriptionEs)
        out.writeString(name)
    }


}
