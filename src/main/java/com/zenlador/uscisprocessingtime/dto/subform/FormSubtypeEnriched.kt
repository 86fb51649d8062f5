/*
 * Holds a subtype together with the name of its parent form, with no Gson annotations. It parcels
 * all five strings in declaration order, and the reader must keep that same order.
 */
package com.zenlador.uscisprocessingtime.dto.subform

import android.os.Parcel
import android.os.Parcelable

data class FormSubtypeEnriched(
    val parentFormName: String?,
    val formKey: String?,
    val formType: String?,
    val formTypeDescriptionEn: String?,
    val formTypeDescriptionEs: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Returns the English description, falls back to the type, and returns an empty string when
     * both are null.
     */
    override fun toString(): String = formTypeDescriptionEn ?: formType ?: ""

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(parentFormName)
        out.writeString(formKey)
        out.writeString(formType)
        out.writeString(formTypeDescriptionEn)
        out.writeString(formTypeDescriptionEs)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormSubtypeEnriched> {
            override fun createFromParcel(parcel: Parcel) = FormSubtypeEnriched(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<FormSubtypeEnriched>(size)
        }
    }
}
