package app.processingtime

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.main.SharedViewModel
import com.zenlador.uscisprocessingtime.R
import com.zenlador.uscisprocessingtime.database.AppDatabase
import entity.ProcessingTimeConfiguration
import kotlinx.coroutines.runBlocking
import melrolor.ServiceAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.sql.Timestamp
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProcessingTimeFragmentTest {
    private val server = StandInServer.start().also { System.setProperty(ServiceAddress.PROPERTY, it.baseUrl) }

    @Before
    fun freshDatabase() {
        AppDatabase.instance = null
    }

    @After
    fun stop() {
        AppDatabase.instance?.close()
        server.stop()
        System.clearProperty(ServiceAddress.PROPERTY)
    }

    private fun save(form: String, subForm: String, office: String, time: Long = System.currentTimeMillis()) = runBlocking {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).processingTimeDao()
            .insertProcessingTime(ProcessingTimeConfiguration(0, form, subForm, office, Timestamp(time), 1))
    }

    /** Opens the tab in a new activity whose last refresh was [lastRefresh] ago (null: never). */
    private fun open(lastRefresh: Duration? = null): ProcessingTimeFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        lastRefresh?.let { activity.getPreferences(0).edit().putLong("PT_REFRESH_TIME", System.currentTimeMillis() - it.toMillis()).commit() }
        return ProcessingTimeFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    /** Runs the posted tasks one by one until the spinner shows; false if it never does. */
    private fun ProcessingTimeFragment.spinnerShown(): Boolean {
        val looper = shadowOf(getMainLooper())
        while (!swipe.isRefreshing && !looper.isIdle) looper.runOneTask()
        return swipe.isRefreshing
    }

    private val ProcessingTimeFragment.swipe get() = binding.swipeContainer as SwipeRefreshLayout
    private val ProcessingTimeFragment.list get() = binding.recyclerView as RecyclerView

    /** The cards' shown texts: form type, ranges, receipt date, and pilot content when shown. */
    private fun ProcessingTimeFragment.cards(): List<List<String>> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 200)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { card ->
            listOf(R.id.processingTimeFormType, R.id.processingTimeEstimatedTimeRange, R.id.processingTimeReceiptDateForACaseInquiry, R.id.processingTimeContent)
                .map { card.findViewById<TextView>(it)!! }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        }
    }

    @Test
    fun firstOpeningFetchesAndShowsCardsAndPullRefreshesAgain() {
        save("N-400", "N-400-NAT", "SFR")
        val fragment = open()
        assertTrue(fragment.spinnerShown())
        waitUntil { fragment.list.adapter!!.itemCount > 0 && !fragment.swipe.isRefreshing }
        assertEquals(listOf(listOf("Application for naturalization", "8 Months - 12 Months", "April 2, 2020",
            "Interviews are scheduled in the order received.")), fragment.cards())

        // Scrolling sets the shared flag by its direction.
        val shared = ViewModelProvider(fragment.requireActivity()).get(SharedViewModel::class.java)
        fragment.list.scrollBy(0, 40)
        assertEquals(true, shared.scrollingDown.value)
        fragment.list.scrollBy(0, -40)
        assertEquals(false, shared.scrollingDown.value)

        // Pulling refreshes again, here for the configuration chosen since: no pilot content.
        save("I-765", "I-765-C09", "NBC", System.currentTimeMillis() + 1000)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(fragment.swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { fragment.cards().singleOrNull()?.size == 3 }
        assertEquals(listOf("Based on a pending I-485 adjustment application [(c)(9)]", "3.5 Months - 7 Months", "September 20, 2020"),
            fragment.cards().single())
    }

    @Test
    fun refreshesOnlyMoreThanSixHoursAfterTheLastRefresh() {
        save("N-400", "N-400-NAT", "SFR")
        val recent = open(lastRefresh = Duration.ofHours(5))
        assertFalse(recent.spinnerShown())
        repeat(10) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(20) }
        assertEquals(0, recent.list.adapter!!.itemCount)

        val old = open(lastRefresh = Duration.ofHours(7))
        assertTrue(old.spinnerShown())
        waitUntil { old.list.adapter!!.itemCount == 1 }
    }

    @Test
    fun failedFetchShowsItsMessage() {
        save("I-765", "I-765-C09", "TSC")
        val fragment = open()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"))
        assertFalse(fragment.swipe.isRefreshing)
    }
}
