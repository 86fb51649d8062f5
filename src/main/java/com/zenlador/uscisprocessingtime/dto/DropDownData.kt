/*
 * Wraps a list of values and a selected index and makes them Parcelable. writeToParcel writes the
 * list size, then each element, then the index. The Creator reads them back in that same order.
 */
package com.zenlador.uscisprocessingtime.dto

import android.os.Parcel
import android.os.Parcelable

data class DropDownData<T>(val collection: List<T>, val selected: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(collection.size)

        for (t in collection) {
            out.writeValue(t)
        }

        // Written after the elements, so createFromParcel must read it last.
        out.writeInt(selected)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DropDownData<*>> = Creator()
    }

    class Creator : Parcelable.Creator<DropDownData<*>> {
        override fun createFromParcel(parcel: Parcel): DropDownData<*> {
            val collectionSize = parcel.readInt()
            val list = ArrayList<Any?>(collectionSize)

            for (i in 0 until collectionSize) {
                // Elements come back as Any?, so the restored object is DropDownData<*> whatever T
                // was written.
                list.add(parcel.readValue(DropDownData::class.java.classLoader))
            }

            return DropDownData(list, parcel.readInt())
        }

        override fun newArray(size: Int): Array<DropDownData<*>?> = arrayOfNulls(size)
    }
}
