/*
 * Checks that TransportRuntimeFactory builds its runtime from the context, store and config
 * providers, and caches its primary and secondary instances. Each cached instance is built on the
 * first call and returned as is after that.
 */
package app.scheduling

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import g5.hs
import g5.o70
import g5.qq
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransportRuntimeFactoryTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun buildsTheRuntimeFromItsProviders() {
        val store = z3.c_2 { _, _ -> }
        val config = y3.b_2(object : b4.a_2 {}, emptyMap())
        val runtime = TransportRuntimeFactory(Provider { application }, Provider { store }, Provider { config },
            Provider { object : b4.a_2 {} }).get() as y3.d_2
        // The fourth provider's clock is not checked.
        assertEquals(listOf(application, store, config), listOf(runtime.context, runtime.eventStore, runtime.config))
    }

    @Test
    fun cachesEachOfItsTwoInstances() {
        val factory = TransportRuntimeFactory()
        val component = o70()
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).get()
        val primary = factory.getPrimaryInstance(activity, component)
        // A later call with another context and component returns the cached object. That object
        // kept the first component, and it holds the application context although an activity was
        // passed.
        assertSame(primary, factory.getPrimaryInstance(application, o70()))
        assertEquals(listOf(application, component, qq.a.g()), listOf(primary.context, primary.component, primary.value))
        val secondary = factory.getSecondaryInstance(activity, component)
        assertSame(secondary, factory.getSecondaryInstance(application, o70()))
        assertNotSame(primary, secondary)
        assertEquals(listOf(application, component, hs.a.g()), listOf(secondary.context, secondary.component, secondary.value))
    }
}
