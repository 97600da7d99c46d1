/*
 * Checks the measuring and touch rules of WaterTestView outside any layout. Four bars of 40 dp
 * with 8 dp gaps set the measured width. A down and up pair inside a bar selects that bar's value,
 * and a tap in a gap changes nothing. Tapping the selected bar again clears the selection, leaving
 * -1.
 */
package com.sellelin

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.sellelin.ui.waterTest.WaterTestView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WaterTestViewTest : AppTest() {

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(t, t, action, x, y, 0)
            // Both events must be consumed, down as well as up, or the view would not receive the
            // up.
            assertTrue(view.dispatchTouchEvent(event))
            event.recycle()
        }
    }

    @Test
    fun tappingABarSelectsItsValueAndTappingAgainClears() {
        val context = RuntimeEnvironment.getApplication()
        val view = WaterTestView(context, null)
        view.setNumericValueArray(floatArrayOf(6.8f, 7.2f, 7.6f, 8f))
        view.setColourValueArray(intArrayOf(R.color.spa_black, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent))
        // An unspecified spec lets the view report its own preferred size.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val density = context.resources.displayMetrics.density
        val bar = 40 * density
        val step = bar + 8 * density
        // Four bars and three gaps give 4 * 48 - 8 = 184 dp, so 184 px at density 1.
        assertEquals((4 * step - 8 * density).toInt(), view.measuredWidth)
        assertFalse(view.hasSelection())

        // The centre of bar 2 lies at 2 * 48 + 20 = 116 dp and picks 7.6.
        tap(view, 2 * step + bar / 2, bar / 2)
        assertTrue(view.hasSelection())
        assertEquals(7.6f, view.selectedValue, 0f)

        tap(view, step - 4 * density, bar / 2) // the gap between bars 0 and 1
        // The tap in the gap leaves the earlier selection in place.
        assertEquals(7.6f, view.selectedValue, 0f)

        tap(view, step + bar / 2, bar / 2)
        assertEquals(7.2f, view.selectedValue, 0f)

        tap(view, step + bar / 2, bar / 2)
        assertFalse(view.hasSelection())
        assertEquals(-1f, view.selectedValue, 0f)
    }
}
