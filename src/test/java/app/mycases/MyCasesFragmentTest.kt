package app.mycases

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import adapters.CaseStatusAdapter
import app.ui2.CaseStatusPagerAdapter
import com.google.firebase.firestore.FirebaseFirestore
import com.zenlador.uscisprocessingtime.R
import com.zenlador.uscisprocessingtime.database.AppDatabase
import com.zenlador.uscisprocessingtime.dto.cases.Case
import com.zenlador.uscisprocessingtime.dto.cases.StatusHistory
import entity.CaseConfiguration
import entity.CaseStatusHistory
import kotlinx.coroutines.runBlocking
import melrolor.ServiceAddress
import org.joda.time.DateTime
import org.joda.time.Days
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import refresh.SwipeRefreshHandler
import standin.StandInServer
import java.sql.Timestamp

@RunWith(RobolectricTestRunner::class)
class MyCasesFragmentTest {
    private val server = StandInServer.start().also { System.setProperty(ServiceAddress.PROPERTY, it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db by lazy { AppDatabase.getInstance(context) }
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    private val fragment = MyCasesFragment()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServiceAddress.PROPERTY)
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun open(vararg caseNumbers: String) {
        runBlocking { caseNumbers.forEach { db.casesConfigurationDao().insertConfiguration(CaseConfiguration(0, it, Timestamp(0), null)) } }
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun loaded() = idleUntil { fragment.casesViewModel.isLoading.value == false }

    private fun shownCases() = (fragment.binding.recyclerView.adapter as CaseStatusAdapter).currentList.map { it.caseCurrentStatus.caseNumber }

    /** What a scroll of the case list from one position to another reports to its listener. */
    private fun scroll(from: Int, to: Int) = View::class.java.getDeclaredMethod("onScrollChanged", Int::class.java, Int::class.java,
        Int::class.java, Int::class.java).run { isAccessible = true; invoke(fragment.binding.recyclerView, 0, to, 0, from) }

    @Test
    fun myCasesTabLoadsRefreshesFiltersAndScrolls() {
        server.failStatus = true
        open("EAC2190012345", "WAC2190054321")
        assertTrue(fragment.binding.swipeContainer.isRefreshing)
        loaded()
        assertEquals("Can't load data about case WAC2190054321", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), shownCases())

        server.failStatus = false
        SwipeRefreshHandler(fragment).onRefresh()
        loaded()
        assertEquals(listOf("EAC2190012345", "WAC2190054321"), shownCases())
        assertEquals(false, fragment.binding.swipeContainer.isRefreshing)
        val history = runBlocking { db.casesStatusHistoryDao().findHistoryByCaseNumber("WAC2190054321") }
        assertEquals(listOf("Case Was Approved"), history.map { it.status })
        assertEquals(listOf("I-130", "I-765"), fragment.statusViewModel.forms.value)

        fragment.statusViewModel.selectedForm.value = "I-130"
        idleUntil { shownCases() == listOf("WAC2190054321") }
        fragment.statusViewModel.selectedForm.value = null
        idleUntil { shownCases().size == 2 }

        scroll(0, 60)
        assertEquals(true, fragment.statusViewModel.scrollVisibility.value)
        scroll(60, 0)
        assertEquals(false, fragment.statusViewModel.scrollVisibility.value)

        // A return within 30 minutes keeps the list; one after more than 30 minutes reloads it.
        controller.pause().resume()
        assertEquals(false, fragment.casesViewModel.isLoading.value)
        controller.get().getPreferences(0).edit().putLong("MC_REFRESH_TIME", System.currentTimeMillis() - 1_900_000).apply()
        controller.pause().resume()
        assertEquals(true, fragment.casesViewModel.isLoading.value)
        loaded()
    }

    @Test
    fun caseCardShowsStatusHistoryAndStatisticsPages() {
        val received = DateTime(2021, 5, 4, 0, 0)
        val filed = DateTime(2021, 4, 20, 0, 0)
        runBlocking { db.casesStatusHistoryDao().insertHistory(CaseStatusHistory(0, "EAC2190012345", "Case Was Filed", Timestamp(filed.millis), Timestamp(filed.millis), "I-765")) }
        FirebaseFirestore.getInstance().collection("cases").add(Case("EAC2190099999", "I-765", listOf(StatusHistory("April 1, 2021", "Case Was Approved"))))
        open("EAC2190012345")
        loaded()
        idleUntil { fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val card = fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) as CaseStatusAdapter.CardHolder
        val pages = card.viewPager.adapter as CaseStatusPagerAdapter
        idleUntil { pages.statusFragment.binding != null }

        // Current status page
        val status = pages.statusFragment.binding
        val now = DateTime()
        assertEquals(listOf("I-765", "EAC2190012345", "Case Was Received", "May 4, 2021",
            Days.daysBetween(filed, now).days.toString(), Days.daysBetween(received, now).days.toString()),
            listOf(status.caseForm, status.caseNumber, status.caseStatus, status.caseStatusUpdateDate,
                status.daysSinceFirstUpdateData, status.daysSinceLastUpdateData).map { it.text.toString() })
        assertEquals("Current status", card.description.text.toString())

        // Previous and next cycle the pages
        card.nextButton.performClick()
        assertEquals(1 to "Status history", card.viewPager.currentItem to card.description.text.toString())
        card.previousButton.performClick()
        card.previousButton.performClick()
        assertEquals(2 to "Statistics", card.viewPager.currentItem to card.description.text.toString())
        card.nextButton.performClick()
        assertEquals(0 to "Current status", card.viewPager.currentItem to card.description.text.toString())

        // History page: one row per recorded status, and its share item
        card.nextButton.performClick()
        idleUntil { pages.historyFragment.binding != null }
        val row = pages.historyFragment.binding.historyTable.getChildAt(0)
        assertEquals(1, pages.historyFragment.binding.historyTable.childCount)
        assertEquals("Apr 20, 2021" to "Case Was Filed",
            row.findViewById<TextView>(R.id.historyDate)!!.text.toString() to row.findViewById<TextView>(R.id.historyStatus)!!.text.toString())
        pages.historyFragment.binding.shareCaseHistoryButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.history_share))
        val chooser = shadowOf(controller.get()).nextStartedActivity
        val n = System.lineSeparator()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals("Case number: EAC2190012345$n${n}History: ${n}Apr 20, 2021 - Case Was Filed$n${n}Exported from",
            shared.substringBeforeLast(" from ") + " from")

        // Statistics page: the chart is filled, its legend and axes in the text colour
        card.nextButton.performClick()
        idleUntil { pages.statisticFragment.binding?.chart?.data != null }
        val chart = pages.statisticFragment.binding.chart
        val bars = chart.data.dataSets[0]
        assertEquals("I-765", bars.label)
        assertEquals(100f, bars.values.map { it.y }.sum(), 0.01f)
        val textColor = context.getColor(R.color.text_color)
        assertEquals(List(5) { textColor }, listOf(chart.legend.d, chart.axisLeft.d, chart.axisLeft.h, chart.axisRight.d, chart.axisRight.h))
    }
}
