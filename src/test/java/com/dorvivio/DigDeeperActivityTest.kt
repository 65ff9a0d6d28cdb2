/*
 * Robolectric test of DigDeeperActivity. Each tap on the container must grow the list by another
 * 42 dp. Afterwards the export image must be 76 dp tall, the VIP info must be hidden, and the
 * container's bottom margin must be 95 dp.
 */
package com.dorvivio

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dorvivio.activity.DigDeeperActivity
import com.dorvivio.diskdiggerpro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class DigDeeperActivityTest {
    @Test
    fun resultClickCollapsesBannerAndGrowsListEachTime() {
        val activity = Robolectric.buildActivity(DigDeeperActivity::class.java).setup().visible().get()
        val dp = activity.resources.displayMetrics.density
        val container = activity.findViewById<FrameLayout>(R.id.fl_container)
        val rv = activity.findViewById<View>(R.id.rv)
        // Height before any click, which both expected heights are measured from.
        val start = rv.height
        for (click in 1..2) {
            container.performClick()
            // Idling the main looper runs the pending layout pass, so heights reflect the click.
            shadowOf(Looper.getMainLooper()).idle()
            // For example, with density 1.5 and a starting height of 300, the first click expects
            // 363 and the second 426, both truncated by toInt.
            assertEquals((start + 42 * dp * click).toInt(), rv.height)
        }
        // Checked only after two clicks, so the 76 dp height must hold after repeated taps.
        assertEquals((76 * dp).toInt(), activity.findViewById<View>(R.id.export_image_view).height)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_vip_info).visibility)
        assertEquals((95 * dp).toInt(), (container.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin)
    }
}
