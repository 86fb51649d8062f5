/*
 * Binds ProcessingTimeAdapter view holders under Robolectric. It checks the order and text of the
 * range line and whether the pilot label and content show. One holder is bound to three different
 * subtypes in turn, so a holder reused after a pilot form is covered.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeRange
import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeSubtypeEnriched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProcessingTimeAdapterTest {
    @Test
    fun rangesSortByUnitThenValueAndPilotContentShowsOnlyForPilotForms() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = ProcessingTimeAdapter(activity)
        // The unit fills the first three fields of the range; value is the last.
        fun range(unit: String, value: String) = ProcessingTimeRange(unit, unit, unit, value)
        // A value that is no number sorts as 0 within its unit; a blank or unknown unit sorts last.
        val ranges = listOf(range("Months", "12"), range("", "3"), range("Weeks", "6"), range("Months", "about"), range("Quarters", "1"))
        // The last argument is null, so this subtype is no pilot form.
        adapter.submitList(listOf(ProcessingTimeSubtypeEnriched("C09", null, ranges, null, "May 1, 2021", null, "Pending", null, null, null, "Pilot", null, null)))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0) as ProcessingTimeAdapter.ProcessingTimeViewHolder
        adapter.onBindViewHolder(holder, 0)
        // Trace: Weeks 6 first, then Months "about" (counted as 0) before Months 12. The two
        // unknown units come last, ordered by value, 1 before 3. The blank unit leaves "3 " with a
        // trailing space.
        assertEquals("6 Weeks - about Months - 12 Months - 1 Quarters - 3 ", holder.binding.processingTimeEstimatedTimeRange.text.toString())
        // Pilot content shows only when pilot_form is true, also on a card bound before to a pilot form.
        assertEquals(View.GONE, holder.binding.processingTimeContent.visibility)
        fun subtype(pilot: Boolean) = ProcessingTimeSubtypeEnriched("NAT", null, ranges, null, "May 1, 2021", null, "Pending", null, null, null, "Pilot", null, pilot)
        val cards = ProcessingTimeAdapter(activity).apply { submitList(listOf(subtype(true), subtype(false))) }
        // The same holder is rebound, so a pilot bind followed by a non-pilot bind must hide both
        // views again.
        cards.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE to View.VISIBLE, holder.binding.processingTimeContentLabel.visibility to holder.binding.processingTimeContent.visibility)
        cards.onBindViewHolder(holder, 1)
        assertEquals(View.GONE to View.GONE, holder.binding.processingTimeContentLabel.visibility to holder.binding.processingTimeContent.visibility)
    }
}
