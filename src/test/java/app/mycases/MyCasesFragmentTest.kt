/*
 * Drives the main activity under Robolectric through MainScreenDriver, against the app's Room
 * database, Firestore and the driver's server. It checks that the my-cases tab follows case
 * changes made on the configuration screen and reloads only on a pull or after 30 minutes. It also
 * checks that a case card's three pages show the current status, its history with a share action,
 * and the form's statistics.
 */
package app.mycases

import android.content.Context
import android.content.Intent
import android.widget.TextView
import adapters.CaseStatusAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.CaseStatusPagerAdapter
import com.google.firebase.firestore.FirebaseFirestore
import com.zenlador.uscisprocessingtime.R
import com.zenlador.uscisprocessingtime.database.AppDatabase
import com.zenlador.uscisprocessingtime.dto.cases.Case
import com.zenlador.uscisprocessingtime.dto.cases.StatusHistory
import com.zenlador.uscisprocessingtime.view.main.MainActivity
import com.zenlador.uscisprocessingtime.view.main.MainScreenDriver
import entity.CaseConfiguration
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.Days
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.sql.Timestamp

@RunWith(RobolectricTestRunner::class)
class MyCasesFragmentTest {
    /**
     * Each test starts its activities through this driver, and stop() runs after every test.
     */
    private val driver = MainScreenDriver()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() = driver.stop()

    /**
     * Inserts one configuration row per case number, with timestamp 0, straight into the database
     * before the activity starts.
     */
    private fun save(vararg caseNumbers: String) = runBlocking {
        caseNumbers.forEach { AppDatabase.getInstance(context).casesConfigurationDao().insertConfiguration(CaseConfiguration(0, it, Timestamp(0), null)) }
    }

    /** The tab's fragment whose list is on the screen. */
    private fun MainActivity.tab() = supportFragmentManager.fragments.filterIsInstance<MyCasesFragment>().single { it.view?.isAttachedToWindow == true }

    /**
     * Reads the case numbers from the adapter's current list, which is the last list it was given,
     * in order.
     */
    private fun MainActivity.shownCases() =
        (findViewById<RecyclerView>(R.id.caseStatusRecyclerView)!!.adapter as CaseStatusAdapter).currentList.map { it.caseCurrentStatus.caseNumber }

    /** The case card's page of type [T] that its pager shows, if one does. */
    private inline fun <reified T : Fragment> MainActivity.page() =
        supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull { it.view?.isAttachedToWindow == true }

    /** Records whether a load runs, from now on. */
    private fun MainActivity.loads() = mutableListOf<Boolean>().also { loads -> tab().casesViewModel.isLoading.observeForever { loads += it } }

    @Test
    fun casesAddedOrRemovedOnTheConfigurationScreenShowOnTheTabWithoutAPull() = with(driver) {
        val activity = start().get()
        var configuration = activity.openConfiguration()
        configuration.addCase("EAC2190012345")
        configuration.addCase("WAC2190054321")
        activity.back()
        activity.tab(0)
        // Cases added on the configuration screen reach the tab after back and a tab switch,
        // without a pull, in the order they were added.
        waitUntil { activity.shownCases() == listOf("EAC2190012345", "WAC2190054321") }

        // Swiping a case away on the configuration screen leaves the other one on the tab, loaded
        // with the spinner.
        val loads = activity.loads().apply { clear() }
        configuration = activity.openConfiguration()
        val list = configuration.binding.casesConfigurationRecyclerView
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        // The swipe is invoked directly instead of by touch. The ItemTouchHelper is found among
        // the list's item decorations, and its callback is read from the private mCallback field.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Swiping position 0 left removes EAC2190012345, the first case added.
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        settle()
        activity.back()
        activity.tab(0)
        waitUntil { activity.shownCases() == listOf("WAC2190054321") }
        // The removal caused exactly one load, seen as true and then false.
        assertEquals(listOf(true, false), loads)
    }

    @Test
    fun loadsAfterThirtyMinutesOrOnAPullAndShowsTheCasesAfterANewStart() = with(driver) {
        save("EAC2190012345", "WAC2190054321")
        // While status requests fail, the start ends with a toast for the last case and an empty
        // list.
        server.failStatus = true
        val activity = start().get()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Can't load data about case WAC2190054321" }
        assertEquals(emptyList<String>(), activity.shownCases())

        server.failStatus = false
        // The wait also needs the spinner to stop before the history table is read.
        activity.pull(R.id.myCasesSwipeContainer)
        waitUntil { activity.shownCases().size == 2 && !activity.refreshing(R.id.myCasesSwipeContainer) }
        assertEquals(listOf("Case Was Received"), runBlocking {
            // The pull stored the case's status in the history table as its only entry.
            AppDatabase.getInstance(context).casesStatusHistoryDao().findHistoryByCaseNumber("EAC2190012345") }.map { it.status })

        // Back on the tab within 30 minutes, nothing loads; after more than 30 minutes it loads.
        val loads = activity.loads()
        activity.tab(1)
        activity.tab(0)
        // The single false is the value that observeForever delivers on registration; the tab
        // switch within 30 minutes adds nothing.
        assertEquals(listOf(false), loads)
        // The stored refresh time is moved back 1,900,000 ms, about 31.7 minutes, past the
        // 30-minute limit, so the next return to the tab loads: true, then false.
        activity.getPreferences(0).edit().putLong("MC_REFRESH_TIME", System.currentTimeMillis() - 1_900_000).commit()
        activity.tab(1)
        activity.tab(0)
        waitUntil { loads.last() == false }
        assertEquals(listOf(false, true, false), loads)

        // A new start within 30 minutes shows the cases.
        val again = start().get()
        // The wait reads the new activity's list, not the first activity's.
        waitUntil { again.shownCases().size == 2 }
    }

    @Test
    fun caseCardShowsStatusHistoryAndStatisticsPages() = with(driver) {
        // Midnight on May 4, 2021 is the date the card shows. The day counts are measured from it
        // to now, so the expected text changes from day to day.
        val received = DateTime(2021, 5, 4, 0, 0)
        // A second I-765 case is seeded in Firestore before the start.
        FirebaseFirestore.getInstance().collection("cases").add(Case("EAC2190099999", "I-765", listOf(StatusHistory("April 1, 2021", "Case Was Approved"))))
        save("EAC2190012345")
        val activity = start().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.caseStatusRecyclerView)!!
        waitUntil { activity.shownCases().size == 1 && recycler.findViewHolderForAdapterPosition(0) != null }
        val card = recycler.findViewHolderForAdapterPosition(0) as CaseStatusAdapter.CardHolder
        val pages = card.viewPager.adapter as CaseStatusPagerAdapter
        waitUntil { activity.page<CaseCurrentStatusFragment>()?.binding != null }

        // Current status page
        val status = activity.page<CaseCurrentStatusFragment>()!!.binding
        // Both the days-since-first and the days-since-last counters are expected to show this
        // same count.
        val days = Days.daysBetween(received, DateTime()).days.toString()
        assertEquals(listOf("I-765", "EAC2190012345", "Case Was Received", "May 4, 2021", days, days),
            listOf(status.caseForm, status.caseNumber, status.caseStatus, status.caseStatusUpdateDate,
                status.daysSinceFirstUpdateData, status.daysSinceLastUpdateData).map { it.text.toString() })
        assertEquals("Current status", card.description.text.toString())

        // Previous and next cycle the pages
        card.nextButton.performClick()
        assertEquals(1 to "Status history", card.viewPager.currentItem to card.description.text.toString())
        // Two steps back from page 1 wrap round to page 2, and one step forward from page 2 wraps
        // to page 0, so the three pages cycle.
        card.previousButton.performClick()
        card.previousButton.performClick()
        assertEquals(2 to "Statistics", card.viewPager.currentItem to card.description.text.toString())
        card.nextButton.performClick()
        assertEquals(0 to "Current status", card.viewPager.currentItem to card.description.text.toString())

        // History page: the status this load recorded, and its share item
        card.nextButton.performClick()
        waitUntil { activity.page<CaseHistoryFragment>()?.binding != null }
        val history = activity.page<CaseHistoryFragment>()!!.binding
        val table = history.historyTable
        // The table has one row, because only one status was recorded.
        assertEquals(1, table.childCount)
        val row = table.getChildAt(0)
        assertEquals("May 4, 2021" to "Case Was Received",
            row.findViewById<TextView>(R.id.historyDate)!!.text.toString() to row.findViewById<TextView>(R.id.historyStatus)!!.text.toString())
        history.shareCaseHistoryButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The item's listener is called directly with the share item, and this starts a chooser
        // that wraps a text intent.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.history_share))
        val chooser = shadowOf(activity).nextStartedActivity
        val n = System.lineSeparator()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Everything after the last " from " is cut off before comparing, so only the fixed start
        // of the shared text is checked. n is the platform line separator.
        assertEquals("Case number: EAC2190012345$n${n}History: ${n}May 4, 2021 - Case Was Received$n${n}Exported from",
            shared.substringBeforeLast(" from ") + " from")

        // Statistics page: the chart is filled, its legend and axes in the text colour
        card.nextButton.performClick()
        waitUntil { activity.page<CaseStatisticFragment>()?.binding?.chart?.data != null }
        val chart = activity.page<CaseStatisticFragment>()!!.binding.chart
        val bars = chart.data.dataSets[0]
        assertEquals("I-765", bars.label)
        // The bar values add up to 100 within 0.01.
        assertEquals(100f, bars.values.map { it.y }.sum(), 0.01f)
        val textColor = context.getColor(R.color.text_color)
        // Five colours must all equal the text colour: the legend text, and the text and line
        // colours of both axes.
        assertEquals(List(5) { textColor }, listOf(chart.legend.textColor, chart.axisLeft.textColor, chart.axisLeft.axisLineColor, chart.axisRight.textColor, chart.axisRight.axisLineColor))

        // A page the pager destroyed and asks for again is a new fragment with the card's status.
        val shown = activity.page<CaseStatisticFragment>()!!
        // Asking the adapter for position 2 again builds a new fragment whose status value equals
        // the one shown.
        val again = pages.createFragment(2) as CaseStatisticFragment
        assertNotSame(shown, again)
        assertEquals(shown.statusLiveData.value, again.statusLiveData.value)
    }
}
