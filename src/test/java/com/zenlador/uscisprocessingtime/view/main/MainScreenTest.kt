/*
 * Checks the main screen of MainActivity under Robolectric through MainScreenDriver. It covers
 * which of the two tabs opens, the floating options, configuration and filter buttons, the filter
 * dialog and its tints, and the hiding of buttons on scroll. Cases and processing-time rows go in
 * either through the configuration screen or straight into the Room database before start. The
 * local server started by the driver answers the status and processing-time requests. @After stops
 * the driver, closing the database and the server after each test.
 */
package com.zenlador.uscisprocessingtime.view.main

import adapters.CaseStatusAdapter
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zenlador.uscisprocessingtime.R
import com.zenlador.uscisprocessingtime.database.AppDatabase
import com.zenlador.uscisprocessingtime.view.main.fragment.contentmain.ContentMainFragment
import entity.CaseConfiguration
import entity.ProcessingTimeConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.sql.Timestamp

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val driver = MainScreenDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Reads the adapter's current list rather than laid-out rows, so no measure or layout is
     * needed.
     */
    private fun MainActivity.shownCases() =
        (findViewById<RecyclerView>(R.id.caseStatusRecyclerView)!!.adapter as CaseStatusAdapter).currentList.map { it.caseCurrentStatus.caseNumber }

    /** Whether the options, configuration and filter buttons show. */
    private fun ContentMainFragment.buttons() = listOf(binding.showConfigurationOptionsActionButton, binding.goToConfigurationActionButton,
        binding.filterActionButton).map { it.visibility == View.VISIBLE }

    @Test
    fun startOpensTheTabForTheConfiguredCasesAndRestoresTheLastOne() = with(driver) {
        val first = start().get()
        val tabs = first.tabs()
        assertEquals(listOf("My cases", "Processing time"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // With no case configured, the start opens the processing-time tab at position 1.
        assertEquals(1, tabs.selectedTabPosition)

        // Clearing the activity's preferences drops the remembered tab, so with one case now in
        // the database the next start opens the My cases tab.
        first.getPreferences(0).edit().clear().commit()
        runBlocking {
            AppDatabase.getInstance(first).casesConfigurationDao()
                .insertConfiguration(CaseConfiguration(0, "EAC2190012345", Timestamp(0), null))
        }
        val second = start()
        assertEquals(0, second.get().tabs().selectedTabPosition)

        second.get().tabs().getTabAt(1)!!.select()
        // After tab 1 is selected and the activity is run through pause, stop and destroy, the
        // next start opens tab 1 although a case exists, so the remembered tab wins over the case
        // rule.
        second.pause().stop().destroy()
        assertEquals(1, start().get().tabs().selectedTabPosition)
    }

    @Test
    fun theFilterButtonShowsWithCasesAndItsFormNarrowsAndTintsTheMyCasesTab() = with(driver) {
        val activity = start().get()
        val main = activity.main()
        // With no case number, expanding the options shows the configuration button alone.
        main.binding.showConfigurationOptionsActionButton.performClick()
        settle()
        // Expanded with no cases, the options and configuration buttons show and the filter button
        // stays hidden.
        assertEquals(listOf(true, true, false), main.buttons())
        // While expanded the options button shows the close icon, and after collapsing the manage
        // icon again.
        assertEquals(android.R.drawable.ic_menu_close_clear_cancel, shadowOf(main.binding.showConfigurationOptionsActionButton.drawable).createdFromResId)
        main.binding.showConfigurationOptionsActionButton.performClick()
        settle()
        assertEquals(listOf(true, false, false), main.buttons())
        assertEquals(android.R.drawable.ic_menu_manage, shadowOf(main.binding.showConfigurationOptionsActionButton.drawable).createdFromResId)
        // A true loading state disables the options button; it is enabled again after returning
        // from the configuration screen.
        main.loadingState.value = true
        assertFalse(main.binding.showConfigurationOptionsActionButton.isEnabled)

        // Three case numbers of three forms, added on the configuration screen.
        val configuration = activity.openConfiguration()
        listOf("EAC2190012345", "WAC2190054321", "SRC2190067890").forEach { configuration.addCase(it) }
        activity.back()
        assertTrue(main.binding.showConfigurationOptionsActionButton.isEnabled)
        activity.tab(0)
        // The three statuses are fetched from the server once the My cases tab is selected.
        waitUntil { activity.shownCases().size == 3 }
        val binding = main.binding
        binding.showConfigurationOptionsActionButton.performClick()
        settle()
        // With cases loaded, expanding the options shows all three buttons.
        assertEquals(listOf(true, true, true), main.buttons())

        // Turning the filter on offers the loaded forms; the chosen one narrows the tab and tints
        // both buttons on it.
        binding.filterActionButton.performClick()
        // The filter opens an AlertDialog, found as the latest dialog Robolectric saw.
        val items = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // One entry per form of the loaded cases; the three cases give three forms.
        assertEquals(listOf("I-130", "I-765", "N-400"), (0 until items.adapter.count).map { items.adapter.getItem(it).toString() })
        // Position 1 is I-765, which keeps only EAC2190012345, the case the server gives as an
        // I-765.
        items.performItemClick(null, 1, 1)
        settle()
        assertEquals(listOf("EAC2190012345"), activity.shownCases())
        assertTrue(binding.filterActionButton.isActivated)
        val orange = activity.getColor(android.R.color.holo_orange_light)
        // The default pair is teal_200 for the options button and browser_actions_bg_grey for the
        // filter button.
        val defaults = activity.getColor(R.color.teal_200) to activity.getColor(R.color.browser_actions_bg_grey)
        // Compares each button's background tint by its default color.
        fun tints() = binding.showConfigurationOptionsActionButton.backgroundTintList!!.defaultColor to binding.filterActionButton.backgroundTintList!!.defaultColor
        assertEquals(orange to orange, tints())
        activity.tab(1)
        // The orange tint belongs to the My cases tab only: on tab 1 both buttons return to their
        // defaults, and going back to tab 0 tints them again.
        assertEquals(defaults, tints())
        activity.tab(0)
        assertEquals(orange to orange, tints())

        // A pull keeps the filter.
        activity.pull(R.id.myCasesSwipeContainer)
        waitUntil { !activity.refreshing(R.id.myCasesSwipeContainer) }
        assertEquals(listOf("EAC2190012345"), activity.shownCases())

        // Turning it off shows every case again, in the default tints.
        binding.filterActionButton.performClick()
        settle()
        assertEquals(3, activity.shownCases().size)
        assertFalse(binding.filterActionButton.isActivated)
        assertEquals(defaults, tints())
    }

    @Test
    fun scrollingEitherListDownHidesTheFloatingButtonsAndUpShowsThem() = with(driver) {
        // Seeding three cases and one processing-time row before start makes the activity open on
        // the My cases tab, with data on both tabs.
        runBlocking {
            val database = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
            listOf("EAC2190012345", "WAC2190054321", "SRC2190067890").forEach {
                database.casesConfigurationDao().insertConfiguration(CaseConfiguration(0, it, Timestamp(0), null))
            }
            database.processingTimeDao().insertProcessingTime(ProcessingTimeConfiguration(0, "I-130", "I-130-SPOUSE", "NSC", Timestamp(0), 1))
        }
        val activity = start().get()
        val main = activity.main()
        /** The buttons shown after the list scrolled by [dy]. */
        fun scrolled(list: RecyclerView, dy: Int): List<Boolean> {
            list.scrollBy(0, dy)
            settle()
            return main.buttons()
        }
        waitUntil { activity.shownCases().size == 3 }
        main.binding.showConfigurationOptionsActionButton.performClick()
        settle()
        val cases = activity.findViewById<RecyclerView>(R.id.caseStatusRecyclerView)!!
        // Scrolling down by 60 pixels hides all three buttons; scrolling back up shows them as
        // they were, expanded here.
        assertEquals(listOf(false, false, false), scrolled(cases, 60))
        assertEquals(listOf(true, true, true), scrolled(cases, -60))

        // On the processing-time tab, with the options collapsed: the options button alone returns.
        activity.tab(1)
        val times = activity.findViewById<RecyclerView>(R.id.processingTimeRecyclerView)!!
        waitUntil { times.adapter!!.itemCount == 3 }
        // This tap collapses the options expanded earlier in the test.
        main.binding.showConfigurationOptionsActionButton.performClick()
        settle()
        assertEquals(listOf(false, false, false), scrolled(times, 60))
        assertEquals(listOf(true, false, false), scrolled(times, -60))
    }

    @Test
    fun configurationOpensByTapAndBackReturns() = with(driver) {
        val activity = start().get()
        val configuration = activity.openConfiguration()
        // Identity comparison checks that the fragment returned by the driver is the one in the
        // container.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) === configuration)
        activity.back()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) is ContentMainFragment)
        // After going back, the content fragment shows both tabs again.
        assertEquals(2, activity.tabs().tabCount)
    }
}
