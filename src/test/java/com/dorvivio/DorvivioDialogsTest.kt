package com.dorvivio

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.dorvivio.diskdiggerpro.R
import com.dorvivio.dialog.ExportDialog
import com.dorvivio.dialog.ProgressDialog
import com.dorvivio.dialog.ScanFinishDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DorvivioDialogsTest {
    /**
     * JUnit builds a new test instance for each method, so every test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun iKnowClosesExportAndScanFinishDialogs() {
        for (dialog in listOf<Dialog>(ExportDialog(activity), ScanFinishDialog(activity))) {
            dialog.show()
            // performClick returns true only when a click listener is attached, so this also
            // proves the button is wired.
            assertTrue(dialog.findViewById<TextView>(R.id.tv_i_know).performClick())
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun progressDialogShowsBarAndIgnoresBack() {
        val dialog = ProgressDialog(activity)
        dialog.show()
        assertNotNull(dialog.progressBar)
        // Same object, so the field refers to the bar in the shown layout, not a separate
        // instance.
        assertSame(dialog.progressBar, dialog.findViewById(R.id.progress_bar))
        // Called directly; a dialog still showing afterwards means back does not close it.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }
}
