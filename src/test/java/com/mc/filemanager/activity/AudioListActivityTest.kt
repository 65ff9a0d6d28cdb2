/*
 * Drives the audio list screen under Robolectric against real files in the external-storage Music
 * folder. The folder holds two audio files of 10 bytes and 2 MiB, plus a text file that must not
 * appear. Each test starts the activity and waits for its loading dialog to close. It then clicks
 * views, dialogs and rows, and checks the adapter data, the count line, the layout manager and the
 * files on disk. Rows are read by child index, taken from the adapter position after a forced
 * measure and layout, so row order is assumed to match data order.
 */
package com.mc.filemanager.activity

import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.base.dialog.confirm.ConfirmDialog
import com.common.base.widget.loading.LoadingDialog
import com.landevel.gtsdrain.R
import com.landevel.gtsdrain.dialog.AudioInfoDialog
import com.landevel.gtsdrain.dialog.AudioOptionDialog
import com.landevel.gtsdrain.model.LayoutStyle
import com.mediastore.core.bean.MediaFileBean
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AudioListActivityTest {
    private val dir = File(Environment.getExternalStorageDirectory(), "Music")
    private lateinit var small: File
    private lateinit var big: File
    private lateinit var activity: AudioListActivity

    @Before
    fun open() {
        dir.mkdirs()
        small = File(dir, "a.mp3").apply { writeBytes(ByteArray(10)) }
        // setLength extends the file to 2L shl 20 = 2,097,152 bytes without writing data, which
        // puts it above the 1 MiB bound that the medium size filter is checked against.
        big = File(dir, "b.flac").apply { RandomAccessFile(this, "rw").use { it.setLength(2L shl 20) } }
        // A non-audio file in the same folder; the opening test expects only the two audio names,
        // so the scan has to skip it.
        File(dir, "c.txt").writeText("x")
        activity = Robolectric.buildActivity(
            AudioListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AudioListActivity::class.java)
        ).setup().get()
        // Setup leaves a LoadingDialog as the latest dialog, and the scanned list is only complete
        // once that dialog hides on the main looper.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingDialog)
        await { !loading.isShowing }
    }

    /**
     * Polls up to 250 times, idling the paused main looper before each check and sleeping 20 ms
     * after a miss, so background work has about five seconds to post its result. Idling alone
     * runs only main-looper tasks, so the sleep is what gives worker threads time.
     */
    private fun await(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /**
     * Without an explicit 480x800 measure and layout, the RecyclerView has no size under
     * Robolectric and creates no child rows, so childCount and getChildAt would find nothing.
     */
    private fun rows(): RecyclerView = activity.findViewById<RecyclerView>(R.id.recyclerview).apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    /**
     * Sorted so the checks do not depend on the order in which the scan returns files.
     */
    private fun names() = activity.recyclerAdapter!!.data.map { it.name }.sorted()
    private fun click(id: Int) = assertTrue(activity.findViewById<View>(id).performClick())
    private fun clickIn(dialog: Dialog, id: Int) = assertTrue(dialog.findViewById<View>(id).performClick())
    private fun visible(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun openingScansAudioIntoListLayout() {
        assertEquals(listOf("a.mp3", "b.flac"), names())
        // The count text ends with the number of audio files found, two here.
        assertEquals("所有音频2", activity.findViewById<TextView>(R.id.tv_list_size).text.toString())
        assertFalse(activity.findViewById<View>(R.id.ll_all).isSelected)
        // Both rows fit in 800 pixels, and the list layout's row has a tv_desc line that the grid
        // row lacks.
        assertEquals(2, rows().childCount)
        assertNotNull(rows().getChildAt(0).findViewById<View>(R.id.tv_desc))
    }

    @Test
    fun filterDialogFromMoreMenuAppliesBoundsToFullList() {
        click(R.id.iv_more)
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_filter)
        val filter = ShadowDialog.getLatestDialog()
        // The medium option sets a 1 MiB lower bound, read back through minSize, so the 10-byte
        // file drops and the 2 MiB file stays. The same dialog is confirmed again with the small
        // option. That option has to filter the full scan rather than the already narrowed list,
        // or a.mp3 could not come back.
        filter.findViewById<RadioGroup>(R.id.rg_size).check(R.id.rb_size_medium)
        clickIn(filter, R.id.tv_confirm)
        assertEquals(listOf("b.flac"), names())
        assertEquals(1L shl 20, activity.viewModel.minSize)
        filter.findViewById<RadioGroup>(R.id.rg_size).check(R.id.rb_size_small)
        clickIn(filter, R.id.tv_confirm)
        assertEquals(listOf("a.mp3"), names())
    }

    @Test
    fun filterListBoundsAreInclusiveAndDatesAreSeconds() {
        small.setLastModified(1_000_000_000_000)
        val all = arrayListOf(MediaFileBean(small), MediaFileBean(big))
        // Min and max of 10 both equal the small file's size, so both bounds are inclusive; the 2
        // MiB file falls outside them.
        activity.filterList(all, 10, 10, null)
        assertEquals(listOf("a.mp3"), names())
        // The small file was modified at exactly this threshold and is kept. One unit later it
        // drops, while the big file, modified at setup time, stays.
        activity.filterList(all, null, null, 1_000_000_000_000)
        assertEquals(2, names().size)
        activity.filterList(all, null, null, 1_000_000_000_001)
        assertEquals(listOf("b.flac"), names())
    }

    @Test
    fun moreMenuSwitchesToGridAndBack() {
        click(R.id.iv_more)
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_grid_style)
        assertEquals(LayoutStyle.Grid, activity.viewModel.layoutStyle)
        // Grid mode uses four spans, and its row has no tv_desc.
        assertEquals(4, (rows().layoutManager as GridLayoutManager).spanCount)
        assertNull(rows().getChildAt(0).findViewById<View>(R.id.tv_desc))
        assertEquals(2, names().size)
        click(R.id.iv_more)
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_list_style)
        assertFalse(rows().layoutManager is GridLayoutManager)
    }

    @Test
    fun editModeEntersAndLeavesAndSelectAllToggles() {
        // The first delete tap only enters edit mode, swapping the more icon for a cancel button.
        // ll_all also enters edit mode and selects every row, and a second tap on it clears all of
        // them.
        click(R.id.tv_delete)
        assertTrue(visible(R.id.tv_cancel_delete) && !visible(R.id.iv_more))
        click(R.id.tv_cancel_delete)
        assertTrue(!visible(R.id.tv_cancel_delete) && visible(R.id.iv_more))
        click(R.id.ll_all)
        assertTrue(activity.viewModel.isEditMode && activity.recyclerAdapter!!.data.all { it.isSelected })
        click(R.id.ll_all)
        assertTrue(activity.recyclerAdapter!!.data.none { it.isSelected })
    }

    @Test
    fun deleteConfirmedRemovesSelectedFilesAndRefreshes() {
        click(R.id.tv_delete)
        val index = activity.recyclerAdapter!!.data.indexOfFirst { it.name == "a.mp3" }
        // In edit mode a row tap toggles its check mark instead of opening info. A second delete
        // tap with a selection then asks for confirmation.
        assertTrue(rows().getChildAt(index).performClick())
        assertTrue(rows().getChildAt(index).findViewById<View>(R.id.iv_check).isSelected)
        click(R.id.tv_delete)
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        clickIn(confirm, R.id.tv_confirm_ok)
        // While the deletion runs, back and delete are disabled. Both are enabled again once the
        // refreshed list arrives and the count line drops to one.
        assertFalse(activity.findViewById<View>(R.id.iv_back).isEnabled)
        assertFalse(activity.findViewById<View>(R.id.tv_delete).isEnabled)
        await { names() == listOf("b.flac") }
        assertFalse(small.exists())
        assertTrue(activity.findViewById<View>(R.id.tv_delete).isEnabled && activity.findViewById<View>(R.id.iv_back).isEnabled)
        assertEquals("所有音频1", activity.findViewById<TextView>(R.id.tv_list_size).text.toString())
        // A delete tap right after the deletion opens no new dialog; the latest dialog is still
        // the earlier confirm.
        click(R.id.tv_delete)
        assertSame(confirm, ShadowDialog.getLatestDialog())
    }

    @Test
    fun deleteTakesOnlyWhatIsSelectedOnTheShownList() {
        click(R.id.tv_delete)
        // b.flac is selected, then edit mode is cancelled and the small-size filter hides it.
        // Deleting the one shown selected row must remove only a.mp3, so a selection hidden by the
        // filter or left over from the cancelled edit does not reach the delete.
        assertTrue(rows().getChildAt(activity.recyclerAdapter!!.data.indexOfFirst { it.name == "b.flac" }).performClick())
        click(R.id.tv_cancel_delete)
        click(R.id.iv_more)
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_filter)
        val filter = ShadowDialog.getLatestDialog()
        filter.findViewById<RadioGroup>(R.id.rg_size).check(R.id.rb_size_small)
        clickIn(filter, R.id.tv_confirm)
        click(R.id.tv_delete)
        assertTrue(rows().getChildAt(0).performClick())
        click(R.id.tv_delete)
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_confirm_ok)
        await { activity.findViewById<View>(R.id.tv_delete).isEnabled }
        assertTrue(!small.exists() && big.exists())
    }

    @Test
    fun rowTapShowsInfoAndLongPressOptionAndBackAct() {
        val bean = activity.recyclerAdapter!!.data[0]
        // Outside edit mode a row tap opens AudioInfoDialog with the path and size text. The info
        // icon opens AudioOptionDialog, whose detail item opens the info dialog for that same row.
        // A long press enters edit mode, and back finishes the screen.
        assertTrue(rows().getChildAt(0).performClick())
        val info = ShadowDialog.getLatestDialog() as AudioInfoDialog
        assertTrue(info.findViewById<TextView>(R.id.tv_path).text.contains(bean.path))
        assertTrue(info.findViewById<TextView>(R.id.tv_size).text.contains(bean.sizeText))
        assertTrue(rows().getChildAt(1).findViewById<View>(R.id.iv_info).performClick())
        val option = ShadowDialog.getLatestDialog() as AudioOptionDialog
        clickIn(option, R.id.tv_detail)
        assertTrue((ShadowDialog.getLatestDialog() as AudioInfoDialog).findViewById<TextView>(R.id.tv_name).text.contains(activity.recyclerAdapter!!.data[1].name))
        assertTrue(rows().getChildAt(0).performLongClick())
        assertTrue(activity.viewModel.isEditMode && visible(R.id.tv_cancel_delete))
        click(R.id.iv_back)
        assertTrue(activity.isFinishing)
    }
}
