/*
 * Carries the same subtype processing-time fields plus pilot content text in two languages and an
 * optional pilot flag, and parcels them for passing between Android components. The parcel layout
 * begins exactly like ProcessingTimeSubtype's, then appends pilotContentEn, pilotContentEs and the
 * pilotForm block, and createFromParcel must read them in that same order. Both nullable
 * non-string values, ranges and pilotForm, are preceded by a presence int, so null can be told
 * apart from an empty list or from false.
 */
package com.zenlador.uscisprocessingtime.dto.processintime

import android.os.Parcel
import android.os.Parcelable

data class ProcessingTimeSubtypeEnriched(
        val formType: String,
        val publicationDate: String?,
        val ranges: List<ProcessingTimeRange>?,
        val serviceRequestDate: String?,
        val serviceRequestDateEn: String?,
        val serviceRequestDateEs: String?,
        val subtypeInfoEn: String?,
        val subtypeInfoEs: String?,
        val subtypeNoteEn: String?,
        val subtypeNoteEs: String?,
        val pilotContentEn: String?,
        val pilotContentEs: String?,
        val pilotForm: Boolean?

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(formType)
        out.writeString(publicationDate)
        // Same ranges encoding as ProcessingTimeSubtype: flag 0 for null, otherwise flag 1, the
        // size, then each element.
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
        // The pilot strings come after the subtype notes, so any reordering here has to be
        // mirrored in createFromParcel.
        out.writeString(pilotContentEn)
        out.writeString(pilotContentEs)
        // pilotForm takes one int when null (0) and two otherwise: true writes 1, 1 and false
        // writes 1, 0.
        when  {
            pilotForm == null  -> {
                out.writeInt(0)
            }
            else -> {
                out.writeInt(1)
                out.writeInt(if (pilotForm) { 1 } else { 0 })
            }
        }
    }

    class Creator: Parcelable.Creator<ProcessingTimeSubtypeEnriched> {
        override fun createFromParcel(parcel: Parcel): ProcessingTimeSubtypeEnriched {
            // The !! throws if the string read here is null; writeToParcel always writes the
            // non-null formType first.
            val formType = parcel.readString()!!
            val publicationDate = parcel.readString()
            // Reading stays aligned only if the whole ranges block is consumed here before the
            // strings; a nonzero flag means a count and that many ProcessingTimeRange entries
            // follow.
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
            val pilotContentEn = parcel.readString()
            val pilotContentEs = parcel.readString()
            // Tracing false: the flag 1 selects the else branch, then the value 0 yields false; a
            // lone 0 flag yields null without reading a second int.
            val pilotForm =  when (parcel.readInt()) {
                0 -> {
                    null
                }
                else -> {
                    if (parcel.readInt() != 0 ) {
                        true
                    } else {
                        false
                    }}
            }
            return ProcessingTimeSubtypeEnriched(formType, publicationDate, ranges, serviceRequestDate, serviceRequestDateEn, serviceRequestDateEs, subtypeInfoEn, subtypeInfoEs, subtypeNoteEn, subtypeNoteEs, pilotContentEn, pilotContentEs, pilotForm)
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Creator contract
         * expects for typed arrays.
         */
        override fun newArray(size: Int): Array<ProcessingTimeSubtypeEnriched?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
