package com.zenlador.uscisprocessingtime.view.configuration.fragment

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.processingtime.ProcessingTimeFragment
import com.google.android.material.textfield.TextInputLayout
import com.zenlador.uscisprocessingtime.database.AppDatabase
import entity.CaseConfiguration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melrolor.ServiceAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConfigurationFragmentTest {
    private val server = StandInServer.start().also { System.setProperty(ServiceAddress.PROPERTY, it.baseUrl) }
    private val database get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val fragment = ConfigurationFragment()

    @Before
    fun open() {
        AppDatabase.instance = null
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun stop() {
        AppDatabase.instance?.close()
        server.stop()
        System.clearProperty(ServiceAddress.PROPERTY)
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    private val TextInputLayout.field get() = editText as AutoCompleteTextView

    /** The drop-down's items and the text shown. */
    private fun TextInputLayout.shown() = (0 until (field.adapter?.count ?: 0)).map { field.adapter.getItem(it).toString() } to field.text.toString()

    private fun savedAccesses(form: String, subForm: String, office: String) =
        runBlocking { database.processingTimeDao().findByFormSubFormOffice(form, subForm, office)?.accessCount }

    @Test
    fun dropDownsFillInTurnAndTheChoiceIsSavedAndShown() {
        val binding = fragment.binding
        waitUntil { binding.officeMenu.field.adapter?.count == 2 }
        assertEquals(listOf("I-130 / Petition for Alien Relative", "I-765 / Application for Employment Authorization",
            "N-400 / Application for Naturalization") to "I-130 / Petition for Alien Relative", binding.formMenu.shown())
        assertEquals(listOf("U.S. citizen filing for a spouse") to "U.S. citizen filing for a spouse", binding.formSubTypeMenu.shown())
        assertEquals(listOf("Nebraska Service Center", "Texas Service Center") to "Nebraska Service Center", binding.officeMenu.shown())

        // Choosing a form fills its subtypes (by description), and choosing a subtype its offices.
        binding.formMenu.field.onItemClickListener.onItemClick(null, null, 1, 0)
        waitUntil { binding.officeMenu.shown() == listOf("National Benefits Center", "Nebraska Service Center") to "National Benefits Center" }
        assertEquals(listOf("Based on a pending I-485 adjustment application [(c)(9)]", "Based on an approved asylum application [(a)(5)]"),
            binding.formSubTypeMenu.shown().first)
        binding.formSubTypeMenu.field.onItemClickListener.onItemClick(null, null, 1, 0)
        waitUntil { binding.officeMenu.shown() == listOf("Texas Service Center") to "Texas Service Center" }

        // Resuming with all three chosen saves them; the same three again count one more access.
        controller.pause().resume()
        waitUntil { savedAccesses("I-765", "I-765-A05", "TSC") == 1 }
        controller.pause().resume()
        waitUntil { savedAccesses("I-765", "I-765-A05", "TSC") == 2 }

        // A new screen preselects the saved choice, and the processing-time tab shows it.
        val next = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val again = ConfigurationFragment()
        next.supportFragmentManager.beginTransaction().add(android.R.id.content, again).commitNow()
        waitUntil { again.binding.officeMenu.field.text.toString() == "Texas Service Center" }
        assertEquals("I-765 / Application for Employment Authorization", again.binding.formMenu.field.text.toString())
        assertEquals("Based on an approved asylum application [(a)(5)]", again.binding.formSubTypeMenu.field.text.toString())
        val tab = ProcessingTimeFragment()
        next.supportFragmentManager.beginTransaction().replace(android.R.id.content, tab).commitNow()
        waitUntil { tab.binding.recyclerView.adapter!!.itemCount == 1 }
    }

    @Test
    fun caseNumbersAreAddedListedAndSwipedAway() {
        val binding = fragment.binding
        val list = binding.casesConfigurationRecyclerView
        fun shown(): List<String> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1000)
            return (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView }.map { it.text.toString() }
        }
        fun active() = runBlocking { database.casesConfigurationDao().observeActiveConfigurations().first().map(CaseConfiguration::caseNumber) }

        binding.addCase.performClick()
        binding.caseConfigurationTextField.setText("IOE0900000001")
        binding.addCase.performClick()
        waitUntil { active().size == 1 }
        binding.caseConfigurationTextField.setText("IOE0900000002")
        binding.addCase.performClick()
        waitUntil { active().size == 2 }
        waitUntil { shown() == listOf("IOE0900000001", "IOE0900000002") }
        assertEquals(listOf("IOE0900000001", "IOE0900000002"), active())

        // Swiping the first row deletes it softly: it leaves the list but stays in the table.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        waitUntil { shown() == listOf("IOE0900000002") }
        assertEquals(listOf("IOE0900000002"), active())
        assertNotNull(runBlocking { database.casesConfigurationDao().findByCaseNumber("IOE0900000001") }.deleteTime)
    }
}
