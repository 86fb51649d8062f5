package com.zenlador.uscisprocessingtime.view.main

import android.os.Looper
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zenlador.uscisprocessingtime.R
import com.zenlador.uscisprocessingtime.database.AppDatabase
import com.zenlador.uscisprocessingtime.view.configuration.fragment.ConfigurationFragment
import com.zenlador.uscisprocessingtime.view.main.fragment.contentmain.ContentMainFragment
import entity.CaseConfiguration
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
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.sql.Timestamp

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start()
        System.setProperty(ServiceAddress.PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        server.stop()
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }

    private fun settle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    private fun MainActivity.main() =
        supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as ContentMainFragment

    private fun MainActivity.tabs() = findViewById<TabLayout>(R.id.topTabs)!!

    @Test
    fun startOpensTheTabForTheConfiguredCasesAndRestoresTheLastOne() {
        val first = start().get()
        val tabs = first.tabs()
        assertEquals(listOf("My cases", "Processing time"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, tabs.selectedTabPosition)

        first.getPreferences(0).edit().clear().commit()
        runBlocking {
            AppDatabase.getInstance(first).casesConfigurationDao()
                .insertConfiguration(CaseConfiguration(0, "EAC2190012345", Timestamp(0), null))
        }
        val second = start()
        assertEquals(0, second.get().tabs().selectedTabPosition)

        second.get().tabs().getTabAt(1)!!.select()
        second.pause().stop().destroy()
        assertEquals(1, start().get().tabs().selectedTabPosition)
    }

    @Test
    fun optionsFilterLoadingAndTabTint() {
        val activity = start().get()
        val main = activity.main()
        val b = main.binding
        b.showConfigurationOptionsActionButton.performClick()
        settle()
        assertEquals(View.VISIBLE, b.goToConfigurationActionButton.visibility)
        assertEquals(View.VISIBLE, b.filterActionButton.visibility)
        assertEquals(android.R.drawable.ic_menu_close_clear_cancel, shadowOf(b.showConfigurationOptionsActionButton.drawable).createdFromResId)
        b.filterActionButton.performClick()
        assertTrue(main.viewModel.filterEnabled.value!! && b.filterActionButton.isActivated)
        b.filterActionButton.performClick()
        assertFalse(main.viewModel.filterEnabled.value!! || b.filterActionButton.isActivated)
        b.showConfigurationOptionsActionButton.performClick()
        settle()
        assertEquals(View.GONE, b.goToConfigurationActionButton.visibility)
        assertEquals(View.GONE, b.filterActionButton.visibility)
        assertEquals(android.R.drawable.ic_menu_manage, shadowOf(b.showConfigurationOptionsActionButton.drawable).createdFromResId)

        main.loadingState.value = true
        settle()
        assertFalse(b.showConfigurationOptionsActionButton.isEnabled || b.showConfigurationOptionsActionButton.isShown)
        main.loadingState.value = false
        assertTrue(b.showConfigurationOptionsActionButton.isEnabled && b.showConfigurationOptionsActionButton.isShown)

        main.viewModel.names.value = listOf("Processing time")
        activity.tabs().getTabAt(0)!!.select()
        activity.tabs().getTabAt(1)!!.select()
        settle()
        val orange = activity.getColor(android.R.color.holo_orange_light)
        assertEquals(orange, b.showConfigurationOptionsActionButton.backgroundTintList!!.defaultColor)
        assertEquals(orange, b.filterActionButton.backgroundTintList!!.defaultColor)
        activity.tabs().getTabAt(0)!!.select()
        settle()
        assertEquals(activity.getColor(R.color.teal_200), b.showConfigurationOptionsActionButton.backgroundTintList!!.defaultColor)
        assertEquals(activity.getColor(R.color.browser_actions_bg_grey), b.filterActionButton.backgroundTintList!!.defaultColor)
    }

    @Test
    fun configurationOpensByTapAndBackReturns() {
        val activity = start().get()
        val b = activity.main().binding
        b.showConfigurationOptionsActionButton.performClick()
        b.goToConfigurationActionButton.performClick()
        settle()
        val fragments = activity.supportFragmentManager
        assertTrue(fragments.findFragmentById(R.id.mainFragmentContainer) is ConfigurationFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(fragments.findFragmentById(R.id.mainFragmentContainer) is ContentMainFragment)
        assertEquals(2, activity.tabs().tabCount)
    }
}
