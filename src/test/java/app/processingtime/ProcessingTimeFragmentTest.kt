/*
 * Drives the main screen under Robolectric to check what the processing-time tab shows and when it
 * fetches. Each test gets its activity from the shared MainScreenDriver, which is stopped after
 * every test. A test either seeds the database through save or picks a form on the configuration
 * screen, then reads the tab's list through tab and cards. The checks cover cards appearing after
 * going back from the configuration screen, fetches held back within six hours unless forced, and
 * a failed fetch.
 */
package app.processingtime

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlador.uscisprocessingtime.R
import com.zenlador.uscisprocessingtime.database.AppDatabase
import com.zenlador.uscisprocessingtime.view.main.MainActivity
import com.zenlador.uscisprocessingtime.view.main.MainScreenDriver
import entity.ProcessingTimeConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.sql.Timestamp

@RunWith(RobolectricTestRunner::class)
class ProcessingTimeFragmentTest {
    /**
     * JUnit builds a new instance of the class for each test, so every test gets its own driver.
     */
    private val driver = MainScreenDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Inserts a configuration row straight into the database so the tab has a form, subform and
     * office to fetch at start. The row's last access time is now and its access count is 1.
     */
    private fun save(form: String, subForm: String, office: String) = runBlocking {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).processingTimeDao()
            .insertProcessingTime(ProcessingTimeConfiguration(0, form, subForm, office, Timestamp(System.currentTimeMillis()), 1))
    }

    /** The tab's fragment whose list is on the screen. */
    private fun MainActivity.tab() = supportFragmentManager.fragments.filterIsInstance<ProcessingTimeFragment>().single { it.view?.isAttachedToWindow == true }

    /** The cards' shown texts: form type, ranges, receipt date, and pilot label and content when shown. */
    private fun MainActivity.cards(): List<List<String>> = with(driver) {
        // Only the children the RecyclerView has laid out are read, so a card off screen is not in
        // the result. Each card's five views are read in a fixed order and hidden ones are
        // dropped, so a card without pilot content yields three texts.
        val list = list(R.id.processingTimeRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.map { card ->
            listOf(R.id.processingTimeFormType, R.id.processingTimeEstimatedTimeRange, R.id.processingTimeReceiptDateForACaseInquiry,
                R.id.processingTimeContentLabel, R.id.processingTimeContent)
                .map { card.findViewById<TextView>(it)!! }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        }
    }

    /**
     * Picks a form on the configuration screen and expects the tab to show its cards on back, with
     * no pull needed.
     */
    @Test
    fun aChoiceMadeOnTheConfigurationScreenShowsOnTheTabWithoutAPull() = with(driver) {
        val activity = start().get()
        // The activity opens on tab position 1, and with no saved configuration the list is empty.
        assertEquals(1, activity.tabs().selectedTabPosition)
        assertEquals(emptyList<List<String>>(), activity.cards())

        // N-400 at San Francisco: one card of a pilot form, shown after back with the spinner.
        val spinner = mutableListOf<Boolean>()
        // observeForever is not tied to a lifecycle, so every spinner value is recorded, even
        // while the configuration screen covers the tab.
        activity.tab().getViewModel().refreshStatus.observeForever { spinner += it }
        var configuration = activity.openConfiguration()
        // Waits for the three forms to load before choosing; index 2 is the N-400 entry the later
        // assertion expects.
        waitUntil { configuration.binding.formMenu.shown().first.size == 3 }
        configuration.binding.formMenu.choose(2)
        // The office menu lists one office and already selects it, so no office choice is needed.
        waitUntil { configuration.binding.officeMenu.shown() == listOf("San Francisco CA") to "San Francisco CA" }
        // Clearing here drops spinner values from the start, so the next assertion sees only the
        // refresh caused by going back: on, then off.
        spinner.clear()
        activity.back()
        waitUntil { activity.cards().isNotEmpty() }
        assertEquals(listOf(true, false), spinner)
        // The label is read from resources, so the expected text follows the app's string.
        val pilot = activity.getString(R.string.processing_time_content_label)
        assertEquals(listOf(listOf("Application for naturalization", "8 Months - 12 Months", "April 2, 2020", pilot,
            "Interviews are scheduled in the order received.")), activity.cards())

        // I-130 at Nebraska: three cards of a form that is no pilot, none with pilot content.
        configuration = activity.openConfiguration()
        // Index 0 is I-130, which replaces the N-400 choice.
        configuration.binding.formMenu.choose(0)
        // Two offices are listed and the first one is selected.
        waitUntil { configuration.binding.officeMenu.shown() == listOf("Nebraska Service Center", "Texas Service Center") to "Nebraska Service Center" }
        activity.back()
        // Waits for exactly three cards, because the list can still hold the single N-400 card
        // while the new times load.
        waitUntil { activity.cards().size == 3 }
        assertEquals(listOf(
            listOf("U.S. citizen filing for a spouse", "10 Months - 15.5 Months", "December 1, 2019"),
            listOf("U.S. citizen filing for a parent", "9.5 Months - 14 Months", "January 5, 2020"),
            listOf("U.S. citizen filing for an unmarried child under 21", "8 Months - 13 Months", "February 10, 2020")), activity.cards())
    }

    /**
     * Checks the six-hour rule: tab switches reuse the shown list, an old refresh time or a pull
     * forces a new fetch.
     */
    @Test
    fun fetchesOnlyForAChangeAfterSixHoursOrAPullAndShowsTheTimesAfterANewStart() = with(driver) {
        save("N-400", "N-400-NAT", "SFR")
        val activity = start().get()
        // Waits until the start fetch has finished, so the value captured next is the one that
        // fetch posted.
        waitUntil { activity.tab().isResumed && activity.cards().size == 1 && !activity.refreshing(R.id.processingTimeSwipeContainer) }
        // Kept by reference, so the later assertSame proves no new list was posted.
        val shown = activity.tab().getViewModel().processingTimes.value

        // Back on the tab within six hours, the configuration unchanged: nothing is fetched.
        activity.tab(0)
        // Switching away and back resumes the tab again; settle lets any pending work run before
        // the checks.
        activity.tab(1)
        settle()
        assertSame(shown, activity.tab().getViewModel().processingTimes.value)
        assertFalse(activity.refreshing(R.id.processingTimeSwipeContainer))

        // More than six hours after the last fetch, opening the tab fetches again.
        activity.getPreferences(0).edit().putLong("PT_REFRESH_TIME", System.currentTimeMillis() - 7 * 3_600_000).commit()
        // The stored refresh time was moved back seven hours (7 × 3,600,000 ms = 25,200,000 ms),
        // past the six-hour limit, so this switch must fetch.
        activity.tab(0)
        activity.tab(1)
        // !== looks for a new list instance rather than changed content, since a fetch can return
        // the same times.
        waitUntil { activity.tab().getViewModel().processingTimes.value !== shown && !activity.refreshing(R.id.processingTimeSwipeContainer) }

        // A new start within six hours shows the times, and a pull fetches them again.
        val again = start().get()
        // A second activity started within six hours still shows the saved configuration's card.
        waitUntil { again.cards().size == 1 }
        val before = again.tab().getViewModel().processingTimes.value
        again.pull(R.id.processingTimeSwipeContainer)
        waitUntil { !again.refreshing(R.id.processingTimeSwipeContainer) }
        // A pull posts a new list even within six hours.
        assertNotSame(before, again.tab().getViewModel().processingTimes.value)
    }

    /**
     * I-765 at TSC gets a failed fetch: a toast naming 404 and no cards.
     */
    @Test
    fun failedFetchShowsItsMessage() = with(driver) {
        save("I-765", "I-765-C09", "TSC")
        val activity = start().get()
        // Waits for both the toast and the spinner to stop, so the assertions see the final state.
        waitUntil { ShadowToast.getLatestToast() != null && !activity.refreshing(R.id.processingTimeSwipeContainer) }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"))
        assertEquals(emptyList<List<String>>(), activity.cards())
    }
}
