/*
 * Holds one form subtype's processing-time data, with Gson mapping JSON keys such as form_type and
 * range onto its fields, and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel and Creator.createFromParcel must handle fields in exactly the same
 * order: formType, publicationDate, the ranges block, then the seven remaining strings. The
 * nullable ranges list is encoded as a presence flag followed by a count and the elements, and
 * each element is handed to ProcessingTimeRange's own parceling.
 */
package com.zenlador.uscisprocessingtime.dto.processintime

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProcessingTimeSubtype(
        @SerializedName("form_type")
        val formType: String,
        @SerializedName("publication_date")
        val publicationDate: String?,
        @SerializedName("range")
        val ranges: List<ProcessingTimeRange>?,
        @SerializedName("service_request_date")
        val serviceRequestDate: String?,
        @SerializedName("service_request_date_en")
        val serviceRequestDateEn: String?,
        @SerializedName("service_request_date_es")
        val serviceRequestDateEs: String?,
        @SerializedName("subtype_info_en")
        val subtypeInfoEn: String?,
        @SerializedName("subtype_info_es")
        val subtypeInfoEs: String?,
        @SerializedName("subtype_note_en")
        val subtypeNoteEn: String?,
        @SerializedName("subtype_note_es")
        val subtypeNoteEs: String?
): Parcelable {
    /**
     * Returns 0 because no field carries a file descriptor that would need special parcel
     * handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(formType)
        out.writeString(publicationDate)
        // A null list writes only the flag 0, while a list of two ranges writes 1, 2 and then both
        // elements, so an empty list (1, 0) stays distinct from null.
        if (ranges == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ranges.size)
            ranges.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(serviceRequestDate)
        out.writeString(serviceRequestDateEn)
        out.writeString(serviceRequestDateEs)
        out.writeString(subtypeInfoEn)
        out.writeString(subtypeInfoEs)
        out.writeString(subtypeNoteEn)
        out.writeString(subtypeNoteEs)
    }

    class Creator: Parcelable.Creator<ProcessingTimeSubtype> {
        override fun createFromParcel(parcel: Parcel): ProcessingTimeSubtype {
            // The !! throws if the string read here is null; writeToParcel always writes the
            // non-null formType in this first position.
            val formType = parcel.readString()!!
            val publicationDate = parcel.readString()
            // Any flag other than 0 counts as present, and then the count and exactly that many
            // elements are consumed before the string fields resume.
            val ranges: MutableList<ProcessingTimeRange>? = when (parcel.readInt()) {
                0 ->  {
                    null
                }
                else -> {
                    val size = parcel.readInt()
                    val list = ArrayList<ProcessingTimeRange>(size)
                    for (i in 0 until size) {
                        list.add(ProcessingTimeRange.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }
            val serviceRequestDate = parcel.readString()
            val serviceRequestDateEn = parcel.readString()
            val serviceRequestDateEs = parcel.readString()
            val subtypeInfoEn = parcel.readString()
            val subtypeInfoEs = parcel.readString()
            val subtypeNoteEn = parcel.readString()
            val subtypeNoteEs = parcel.readString()
            return ProcessingTimeSubtype(formType, publicationDate, ranges, serviceRequestDate, serviceRequestDateEn, serviceRequestDateEs, subtypeInfoEn, subtypeInfoEs, subtypeNoteEn, subtypeNoteEs)
        }

        override fun newArray(size: Int): Array<ProcessingTimeSubtype?> {
            return arrayOfNulls<ProcessingTimeSubtype>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
