/*
 * Sits at the top of the subtype reply: Gson fills the data and message fields. The whole tree can
 * be parcelled in one pass, because each level's writer and reader calls the nested level's writer
 * and reader.
 */
package com.zenlador.uscisprocessingtime.dto.subform

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FormSubtypesResponse(
    @SerializedName("data")
    val data: FormSubtypeData?,

    @SerializedName("message")
    val message: String?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The presence flag comes first and the message is written last, so createFromParcel reads
        // the flag, then the nested data, then the message, in that order.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormSubtypesResponse> {
            override fun createFromParcel(parcel: Parcel) = FormSubtypesResponse(
                if (parcel.readInt() == 0) null else FormSubtypeData.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<FormSubtypesResponse>(size)
        }
    }
}
