/*
 * Checks that the recent-files screen shows whatever its view model's recentFiles LiveData holds,
 * and that back finishes it. The test waits up to 300 rounds for the first query result and
 * expects it to be empty. It then sets a value itself and idles so the observer rebinds the list.
 */
package com.mc.filemanager.activity

import android.os.Looper
import android.widget.TextView
import com.gmiles.base.bean.clean.RecentFile
import com.landevel.gtsdrain.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecentFilesActivityTest {
    @Test
    fun listsWhatTheHomeQueryFindsAndGoesBack() {
        val a = Robolectric.buildActivity(RecentFilesActivity::class.java).setup().get()
        repeat(300) {
            if (a.viewModel.recentFiles.value == null) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
        }
        assertEquals(0, a.adapter.itemCount)
        a.viewModel.recentFiles.value = listOf(RecentFile("", "", "a.pdf", "Download", "1 KB", 0, "", "", emptyList()))
        shadowOf(Looper.getMainLooper()).idle()
        val row = a.binding.recyclerView.getChildAt(0)
        assertEquals("a.pdf", row.requireViewById<TextView>(R.id.tv_recent_name).text.toString())
        a.binding.ivBack.performClick()
        assertTrue(a.isFinishing)
    }
}
