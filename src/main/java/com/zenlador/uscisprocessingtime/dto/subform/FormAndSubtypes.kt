/*
 * Carries a form name and its subtype list, which Gson fills from the JSON fields named here,
 * across an Android Parcel. Writing and reading follow one order: the name, a presence flag, then
 * a count and each FormSubtype.
 */
package com.zenlador.uscisprocessingtime.dto.subform

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FormAndSubtypes(
    @SerializedName("form_name")
    val formName: String?,

    @SerializedName("subtypes")
    val subtypes: List<FormSubtype>?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(formName)
        // Flag 0 means a null list. An empty list writes 1 and then a count of 0, so a null list
        // and an empty list stay distinct after reading.
        if (subtypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subtypes.size)
            subtypes.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormAndSubtypes> {
            override fun createFromParcel(parcel: Parcel) = FormAndSubtypes(
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    FormSubtype.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<FormAndSubtypes>(size)
        }
    }
}
