package com.zenlador.uscisprocessingtime.view.main

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.zenlador.uscisprocessingtime.R
import com.zenlador.uscisprocessingtime.database.AppDatabase
import com.zenlador.uscisprocessingtime.view.configuration.fragment.ConfigurationFragment
import com.zenlador.uscisprocessingtime.view.main.fragment.contentmain.ContentMainFragment
import melrolor.ServiceAddress
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import java.time.Duration

/** Drives MainActivity as a user does, with the stand-in server behind the service. */
class MainScreenDriver {
    val server: StandInServer = StandInServer.start().also { System.setProperty(ServiceAddress.PROPERTY, it.baseUrl) }

    fun stop() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        server.stop()
        System.clearProperty(ServiceAddress.PROPERTY)
    }

    fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }

    fun settle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    fun MainActivity.main() = supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as ContentMainFragment

    fun MainActivity.tabs() = findViewById<TabLayout>(R.id.topTabs)!!

    /** Selects the tab at [position], as a tap on its title does. */
    fun MainActivity.tab(position: Int) {
        tabs().getTabAt(position)!!.select()
        settle()
    }

    /** Taps the options button and then the configuration button. */
    fun MainActivity.openConfiguration(): ConfigurationFragment {
        main().binding.showConfigurationOptionsActionButton.performClick()
        settle()
        main().binding.goToConfigurationActionButton.performClick()
        settle()
        return supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as ConfigurationFragment
    }

    fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** The shown list of the tab, laid out tall enough for every card. */
    fun MainActivity.list(id: Int): RecyclerView = findViewById<RecyclerView>(id)!!.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** Pulls the tab's list down as far as a refresh goes. */
    fun MainActivity.pull(swipeId: Int) {
        val swipe = findViewById<SwipeRefreshLayout>(swipeId)!!
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    fun MainActivity.refreshing(swipeId: Int) = findViewById<SwipeRefreshLayout>(swipeId)!!.isRefreshing

    private val TextInputLayout.field get() = editText as AutoCompleteTextView

    /** The drop-down's items and the text shown. */
    fun TextInputLayout.shown() = (0 until (field.adapter?.count ?: 0)).map { field.adapter.getItem(it).toString() } to field.text.toString()

    /** Taps the drop-down's item at [position]. */
    fun TextInputLayout.choose(position: Int) {
        field.onItemClickListener.onItemClick(null, null, position, 0)
        settle()
    }

    /** Types a case number and taps the add button. */
    fun ConfigurationFragment.addCase(caseNumber: String) {
        binding.caseConfigurationTextField.setText(caseNumber)
        binding.addCase.performClick()
        settle()
    }
}
