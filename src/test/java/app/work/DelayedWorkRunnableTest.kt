/*
 * Checks that running a DelayedWorkRunnable hands its WorkSpec once to the scheduler held by its
 * DelayedWorkTracker.
 */
package app.work

import androidx.work.impl.model.WorkSpec
import g5.e41
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelayedWorkRunnableTest {
    @Test
    fun handsItsWorkSpecToTheTrackersScheduler() {
        val scheduled = mutableListOf<WorkSpec>()
        // Records every spec passed to schedule; the other methods have no effect.
        val scheduler = object : WorkScheduler {
            override fun schedule(vararg workSpecs: WorkSpec) { scheduled += workSpecs }
            override fun cancel(workSpecId: String) {}
            override fun hasLimitedSchedulingSlots() = false
        }
        val spec = WorkSpec("work-1", "app.SomeWorker")
        DelayedWorkRunnable(DelayedWorkTracker(scheduler, e41()), spec).run()
        assertEquals(listOf(spec), scheduled)
    }
}
