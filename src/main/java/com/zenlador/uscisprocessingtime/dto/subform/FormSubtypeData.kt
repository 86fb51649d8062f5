/*
 * Wraps the form-and-subtypes object found under the JSON field form_types so that it can be
 * parcelled inside the response.
 */
package com.zenlador.uscisprocessingtime.dto.subform

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FormSubtypeData(
    @SerializedName("form_types")
    val formTypes: FormAndSubtypes?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading int of 0 stands for a null formTypes. Otherwise a 1 is followed by the nested
        // object's own fields, which createFromParcel passes to FormAndSubtypes.CREATOR.
        if (formTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            formTypes.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormSubtypeData> {
            override fun createFromParcel(parcel: Parcel) = FormSubtypeData(
                if (parcel.readInt() == 0) null else FormAndSubtypes.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<FormSubtypeData>(size)
        }
    }
}
