/*
 * Measures and lays out AdView under Robolectric. With a visible child, the view takes the child's
 * size and centres it; with a gone child or no child, it measures to 0 by 0.
 */
package app.ads

import android.view.View
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdViewTest {
    /**
     * An unspecified spec with size 0 lets the view choose its own size, so the result depends
     * only on its content.
     */
    private val unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

    @Test
    fun centresItsOneChildAndMeasuresToIt() {
        val view = AdView(ApplicationProvider.getApplicationContext())
        val child = View(ApplicationProvider.getApplicationContext())
        child.minimumWidth = 320
        child.minimumHeight = 50
        view.addView(child)
        view.measure(unbounded, unbounded)
        assertEquals(listOf(child.measuredWidth, child.measuredHeight), listOf(view.measuredWidth, view.measuredHeight))
        // The child is 320 by 50 inside a 401 by 100 box. Left is (401 - 320) / 2 = 40 by integer
        // division and top is (100 - 50) / 2 = 25, which gives right 360 and bottom 75.
        view.layout(0, 0, 401, 100)
        assertEquals(listOf(40, 25, 360, 75), listOf(child.left, child.top, child.right, child.bottom))
        // A gone child no longer counts, so the next measure gives 0 by 0.
        child.visibility = View.GONE
        view.measure(unbounded, unbounded)
        assertEquals(listOf(0, 0), listOf(view.measuredWidth, view.measuredHeight))
    }

    @Test
    fun withNoChildMeasuresToTheAdSizeOrNothing() {
        val view = AdView(ApplicationProvider.getApplicationContext())
        // Without any child the view measures to 0 by 0.
        view.measure(unbounded, unbounded)
        assertEquals(listOf(0, 0), listOf(view.measuredWidth, view.measuredHeight))
    }
}
