/*
 * Bundles a case's current status with its history entries so they can pass through a Parcel.
 * writeToParcel writes the current status's fields, then the history count, then each entry. The
 * Creator reads them back in that order by delegating to each type's own CREATOR. Any change to
 * the fields of CaseCurrentStatus or CaseStatusHistory must keep the writing and reading sides
 * aligned.
 */
package com.zenlador.uscisprocessingtime.dto.cases

import android.os.Parcel
import android.os.Parcelable

import entity.CaseStatusHistory

data class CaseStatus( val caseCurrentStatus: CaseCurrentStatus,
                       val caseStatusHistoryEntity: List<CaseStatusHistory>): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        caseCurrentStatus.writeToParcel(out, flags)

        // The count tells createFromParcel how many history entries follow.
        out.writeInt(caseStatusHistoryEntity.size)

        for (item in caseStatusHistoryEntity) {
            item.writeToParcel(out, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaseStatus> = Creator()
    }



    class Creator : Parcelable.Creator<CaseStatus> {
        override fun createFromParcel(parcel: Parcel): CaseStatus {
            val caseCurrentStatus = CaseCurrentStatus.CREATOR.createFromParcel(parcel)
            val caseStatusHistoryEntitySize = parcel.readInt()
            val caseStatusHistoryEntity = ArrayList<CaseStatusHistory>(caseStatusHistoryEntitySize)
            for (i in 0 until caseStatusHistoryEntitySize) {
                caseStatusHistoryEntity.add(CaseStatusHistory.CREATOR.createFromParcel(parcel))
            }
            return CaseStatus(caseCurrentStatus,caseStatusHistoryEntity)
        }

        override fun newArray(size: Int): Array<CaseStatus?> = arrayOfNulls(size)
    }
}
