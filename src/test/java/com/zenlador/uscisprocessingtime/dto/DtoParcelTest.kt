/*
 * Writes a DropDownData and then a ProcessingTimeRange into one Parcel, rewinds it, and reads both
 * back through their CREATORs, expecting each to equal what was written.
 */
package com.zenlador.uscisprocessingtime.dto

import android.os.Parcel
import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeRange
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DtoParcelTest {
    @Test
    fun rangeListSurvivesAParcelRoundTrip() {
        val data = DropDownData(listOf("I-485", "I-765"), 1)
        val range = ProcessingTimeRange("Months", "Months", "Meses", "7.5")
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        range.writeToParcel(parcel, 0)
        // Reading needs the position back at zero, and the reads must follow the write order,
        // because the second object begins where the first ends.
        parcel.setDataPosition(0)

        assertEquals(data, DropDownData.CREATOR.createFromParcel(parcel))
        assertEquals(range, ProcessingTimeRange.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
