/*
 * Describes one subtype of a form: its key, its type, and English and Spanish descriptions, which
 * Gson reads from the JSON field names given. It parcels as four strings in declaration order, and
 * CREATOR reads them back in that same order, so adding or moving a field means changing both.
 */
package com.zenlador.uscisprocessingtime.dto.subform

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FormSubtype (
    @SerializedName("form_key")
    val formKey: String?,

    @SerializedName("form_type")
    val formType: String?,

    @SerializedName("form_type_description_en")
    val formTypeDescriptionEn: String?,

    @SerializedName("form_type_description_es")
    val formTypeDescriptionEs: String?
): Parcelable {

    override fun describeContents() = 0

    /**
     * Null fields are written as null strings and come back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(formKey)
        out.writeString(formType)
        out.writeString(formTypeDescriptionEn)
        out.writeString(formTypeDescriptionEs)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormSubtype> {
            override fun createFromParcel(parcel: Parcel) = FormSubtype(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<FormSubtype>(size)
        }
    }
}
