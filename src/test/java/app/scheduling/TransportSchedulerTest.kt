/*
 * Runs TransportScheduler.dispatch with providers that each append a marker to calls, so a test
 * can check the order in which the executor, guard, store and scheduler run. The callback's result
 * lands in outcome.
 */
package app.scheduling

import java.util.concurrent.Executor
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import u3.e_2
import u3.h_2

class TransportSchedulerTest {
    private val calls = mutableListOf<Any?>()
    private val event = e_2()
    private val decorated = e_2()

    private fun dispatch(registry: v3.e_2): Exception? {
        val factory = TransportSchedulerFactory(
            Provider { Executor { calls += "executor"; it.run() } },
            Provider { registry },
            Provider { y3.o_2 { context, attempt -> calls.addAll(listOf("schedule", context.b(), attempt)) } },
            Provider { z3.c_2 { context, e -> calls.addAll(listOf("persist", context.b(), e)) } },
            Provider { a4.b_2 { section -> calls += "guard"; section.b() } })
        // Starts as a non-null exception, so a test can tell "reported null" apart from "never
        // reported".
        var outcome: Exception? = IllegalStateException("not reported")
        (factory.get() as TransportScheduler).dispatch(h_2("cct"), event, s7.a_2 { outcome = it })
        return outcome
    }

    @Test
    fun anUnregisteredBackendIsReportedToTheCallback() {
        val outcome = dispatch { null }
        assertTrue(outcome is IllegalArgumentException)
        // The backend name appears in the message.
        assertEquals("Transport backend 'cct' is not registered", outcome?.message)
    }

    @Test
    fun aRegisteredBackendsEventIsRecordedUnderTheGuard() {
        val outcome = dispatch { name -> if (name == "cct") v3.l_2 { if (it === event) decorated else null } else null }
        assertEquals(null, outcome)
        // Trace: the executor runs, the guard wraps the work, the store persists the decorated
        // event under "cct", and the scheduler is asked with attempt 1.
        assertEquals(listOf("executor", "guard", "persist", "cct", decorated, "schedule", "cct", 1), calls)
    }

    @Test
    fun aThrowIsReportedNotThrown() {
        val failure = IllegalStateException("store closed")
        // An exception thrown during decoration is caught and handed to the callback, not thrown
        // out of dispatch.
        val outcome = dispatch { v3.l_2 { throw failure } }
        assertEquals(failure, outcome)
    }
}
