/*
 * Drives the configuration screen of MainActivity under Robolectric through MainScreenDriver,
 * against the local server the driver starts, and checks what is saved in the Room database from
 * AppDatabase. Each test starts the activity, opens the configuration screen by its buttons, and
 * waits for the drop-downs to fill before acting on them or on the case list. The menus fill in a
 * chain: forms, then the chosen form's subtypes, then the chosen subtype's offices. That is why
 * most waits watch the office menu, the last to fill. @After stops the driver, which closes the
 * database and the server.
 */
package com.zenlador.uscisprocessingtime.view.configuration.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlador.uscisprocessingtime.database.AppDatabase
import com.zenlador.uscisprocessingtime.view.main.MainScreenDriver
import entity.CaseConfiguration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melrolor.ServiceAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ConfigurationFragmentTest {
    private val driver = MainScreenDriver()
    /**
     * Read through getInstance on each use instead of being stored when the test class is built.
     */
    private val database get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    @After
    fun stop() = driver.stop()

    /**
     * Gives the saved access count of the row keyed by form, subform and office code, or null when
     * there is no such row; runBlocking lets the suspending DAO call run on the test thread.
     */
    private fun savedAccesses(form: String, subForm: String, office: String) =
        runBlocking { database.processingTimeDao().findByFormSubFormOffice(form, subForm, office)?.accessCount }

    @Test
    fun dropDownsFillInTurnAndTheChoiceIsSavedOnLeaving() = with(driver) {
        val activity = start().get()
        val binding = activity.openConfiguration().binding
        // Two offices means the whole chain has filled, since the office menu fills last.
        waitUntil { binding.officeMenu.shown().first.size == 2 }
        // Each menu is checked as a pair of its items and the text shown, so the first item is
        // also the preselected one.
        assertEquals(listOf("I-130 / Petition for Alien Relative", "I-765 / Application for Employment Authorization",
            "N-400 / Application for Naturalization") to "I-130 / Petition for Alien Relative", binding.formMenu.shown())
        assertEquals(listOf("U.S. citizen filing for a spouse") to "U.S. citizen filing for a spouse", binding.formSubTypeMenu.shown())
        assertEquals(listOf("Nebraska Service Center", "Texas Service Center") to "Nebraska Service Center", binding.officeMenu.shown())

        // Choosing a form fills its subtypes (by description), and choosing a subtype its offices.
        binding.formMenu.choose(1)
        waitUntil { binding.officeMenu.shown() == listOf("National Benefits Center", "Nebraska Service Center") to "National Benefits Center" }
        assertEquals(listOf("Based on a pending I-485 adjustment application [(c)(9)]", "Based on an approved asylum application [(a)(5)]"),
            binding.formSubTypeMenu.shown().first)
        binding.formSubTypeMenu.choose(1)
        waitUntil { binding.officeMenu.shown() == listOf("Texas Service Center") to "Texas Service Center" }
        // Choosing alone writes nothing; the row appears only once the screen is left.
        assertNull(savedAccesses("I-765", "I-765-A05", "TSC"))

        // Leaving saves the three; the screen opened again preselects them, and leaving with the
        // same three counts one more access.
        activity.back()
        // The saved key holds codes such as I-765-A05 and TSC, not the descriptions the menus
        // show.
        waitUntil { savedAccesses("I-765", "I-765-A05", "TSC") == 1 }
        val again = activity.openConfiguration().binding
        waitUntil { again.officeMenu.shown().second == "Texas Service Center" }
        assertEquals("I-765 / Application for Employment Authorization", again.formMenu.shown().second)
        assertEquals("Based on an approved asylum application [(a)(5)]", again.formSubTypeMenu.shown().second)
        activity.back()
        // Saving the same three again raises the count of the existing row to 2 instead of adding
        // a second row.
        waitUntil { savedAccesses("I-765", "I-765-A05", "TSC") == 2 }
    }

    @Test
    fun withNoSelectionTheFirstFormShowsAndLeavingSavesNothing() = with(driver) {
        val activity = start().get()
        val configuration = activity.openConfiguration()
        val binding = configuration.binding
        waitUntil { binding.officeMenu.shown().first.size == 2 }
        // Moving to the second form first means the later fallback to the first form is a visible
        // change.
        binding.formMenu.choose(1)
        waitUntil { binding.officeMenu.shown().second == "National Benefits Center" }

        // The forms published with no selection (-1): the first form shows, with its subtypes and offices.
        val forms = configuration.viewModel.forms
        // Publishes a selected index one below ConfigurationFragment.NO_SELECTION; the screen
        // falls back to the first form, I-130, and refills its subtypes and offices.
        forms.value = forms.value!!.copy(selected = ConfigurationFragment.NO_SELECTION - 1)
        waitUntil { binding.officeMenu.shown() == listOf("Nebraska Service Center", "Texas Service Center") to "Nebraska Service Center" }
        assertEquals("I-130 / Petition for Alien Relative", binding.formMenu.shown().second)
        activity.back()
        // findLatest returning null shows that leaving in this state wrote no row.
        assertNull(runBlocking { database.processingTimeDao().findLatest() })
    }

    @Test
    fun formsLoadOnReopeningTheScreenAfterAFailedLoad() = with(driver) {
        // A server started and at once stopped gives an address nothing answers on, so the first
        // forms load fails.
        val down = StandInServer.start().apply { stop() }
        System.setProperty(ServiceAddress.PROPERTY, down.baseUrl)
        val activity = start().get()
        // The count of exceptions recorded in Crashlytics before opening the screen tells when the
        // failed load has been reported.
        val failures = FirebaseCrashlytics.getInstance().recordedExceptions.size
        val first = activity.openConfiguration().binding
        waitUntil { FirebaseCrashlytics.getInstance().recordedExceptions.size > failures }
        // Settling lets the screen finish handling the failure before the empty form list is
        // checked.
        settle()
        assertEquals(emptyList<String>(), first.formMenu.shown().first)

        // Points the service back at the driver's running server; the forms load again only when
        // the screen is opened anew.
        System.setProperty(ServiceAddress.PROPERTY, server.baseUrl)
        activity.back()
        val second = activity.openConfiguration().binding
        waitUntil { second.formMenu.shown().first.size == 3 }
    }

    @Test
    fun caseNumbersAreAddedListedAndSwipedAway() = with(driver) {
        val configuration = start().get().openConfiguration()
        val binding = configuration.binding
        val list = binding.casesConfigurationRecyclerView
        fun shown(): List<String> {
            // Measuring and laying out at a fixed 1080 by 1000 makes the list create its rows
            // under Robolectric; the first child of each row is read as the TextView with the case
            // number.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1000)
            return (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView }.map { it.text.toString() }
        }
        // Takes the first emission of the active-configurations flow, so case numbers that were
        // softly deleted are left out.
        fun active() = runBlocking { database.casesConfigurationDao().observeActiveConfigurations().first().map(CaseConfiguration::caseNumber) }

        // This tap comes with the field still empty; the count of 1 after the first real add shows
        // it added no row.
        binding.addCase.performClick()
        configuration.addCase("IOE0900000001")
        waitUntil { active().size == 1 }
        configuration.addCase("IOE0900000002")
        waitUntil { active().size == 2 }
        waitUntil { shown() == listOf("IOE0900000001", "IOE0900000002") }
        assertEquals(listOf("IOE0900000001", "IOE0900000002"), active())

        // Swiping the first row deletes it softly: it leaves the list but stays in the table.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is read by reflection from the private field, so that onSwiped can be
        // called directly without a swipe gesture.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        waitUntil { shown() == listOf("IOE0900000002") }
        assertEquals(listOf("IOE0900000002"), active())
        // The soft delete shows as a set deleteTime on the row still found by its case number.
        assertNotNull(runBlocking { database.casesConfigurationDao().findByCaseNumber("IOE0900000001") }.deleteTime)
    }
}
