/*
 * Exercises the per-type file list screen under Robolectric, using files written into a docs
 * folder whose sizes and ages are set per test. Each screen is built from an intent carrying the
 * type and an optional document type, folder name or folder path. The test then waits for the
 * screen's loading dialog to close before reading the adapter. Filtering runs through filterFiles
 * and the more menu's options, and deletion through edit mode and a confirm dialog. Some results
 * are read from static state, namely the tracking helper's events and the FilePicker singleton.
 */
package com.mc.filemanager.activity

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.common.base.dialog.confirm.ConfirmDialog
import com.filepicker.core.manager.FilePicker
import com.filepicker.core.model.FileItem
import com.landevel.gtsdrain.R
import com.landevel.gtsdrain.activity.FilterItemClickListener
import com.landevel.gtsdrain.bean.OptionType
import com.landevel.gtsdrain.engine.PickerFileFilter
import com.landevel.gtsdrain.engine.PickerImageLoader
import com.mc.filemanager.activity.MimeTypesActivity.Companion.DOCUMENT_TYPE
import com.mc.filemanager.activity.MimeTypesActivity.Companion.FOLDER_NAME
import com.mc.filemanager.activity.MimeTypesActivity.Companion.FOLDER_PATH
import com.mc.filemanager.activity.MimeTypesActivity.Companion.SHOW_MIME_TYPE
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MimeTypesActivityTest {
    /**
     * One day in milliseconds, 86,400,000, so the old test file is 10 * day / 1000 = 864,000
     * seconds, ten days, old.
     */
    private val day = 24L * 3600 * 1000
    private val dir = File(Environment.getExternalStorageDirectory(), "docs").apply { mkdirs() }

    /**
     * Writes size zero bytes and backdates the modification time by secondsOld seconds, so sort
     * order and date filters can be set per file; for example, secondsOld 2 sets the time 2,000 ms
     * before now.
     */
    private fun file(name: String, size: Int = 10, secondsOld: Long = 0) = File(dir, name).apply {
        writeBytes(ByteArray(size))
        setLastModified(System.currentTimeMillis() - secondsOld * 1000)
    }

    private fun open(intent: Intent) =
        Robolectric.buildActivity(MimeTypesActivity::class.java, intent).setup().get().also { a ->
            await { !a.loadingDialog.isShowing }
        }

    /**
     * The type may be null; a screen opened with a null type gets no title and no adapter.
     */
    private fun open(type: String?, vararg extras: Pair<String, String>) = open(
        Intent(RuntimeEnvironment.getApplication(), MimeTypesActivity::class.java).apply {
            putExtra(SHOW_MIME_TYPE, type)
            extras.forEach { putExtra(it.first, it.second) }
        })

    /**
     * Up to 300 rounds of idle, check and 10 ms sleep, roughly three seconds, before the test
     * fails.
     */
    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun names(a: MimeTypesActivity) = a.adapter!!.data.map { it.name }

    @Test
    fun setupGivesTitleAndListShapePerType() {
        // Several types share a title: documents and all_documents show the same text.
        mapOf("images" to "图片", "videos" to "视频", "TXT" to "下载", "APK" to "应用", "audio" to "音频",
            "archives" to "压缩包", "documents" to "文档", "all_documents" to "文档", "other" to "其他")
            .forEach { (type, title) -> assertEquals(title, open(type).binding.tvTitle.text.toString()) }
        // A folder name replaces the type title, and the images folder view uses a three-span
        // grid.
        val album = open("images", FOLDER_NAME to "相册")
        assertEquals("相册", album.binding.tvTitle.text.toString())
        assertEquals(3, (album.binding.mimetypesPlaceholder.layoutManager as GridLayoutManager).spanCount)
        val videos = open("videos")
        // The videos screen adds one adapter header, whose count line starts at zero.
        assertEquals("所有视频(0)", videos.headerBinding.tvVideoSize.text.toString())
        assertEquals(1, videos.adapter!!.headerLayoutCount)
        assertEquals(View.VISIBLE, open("all_documents").binding.clHeader.root.visibility)
        val none = open(null)
        assertEquals("", none.binding.tvTitle.text.toString())
        assertNull(none.adapter)
    }

    @Test
    fun loadsTheTypeInTheFolderAndFilters() {
        file("a.pdf", 20, 2); file("b.pdf", 10, 1); file("c.txt")
        // Only the PDFs in the folder load, so c.txt is excluded. b.pdf, which is one second old
        // and smaller, comes before a.pdf.
        val a = open("documents", DOCUMENT_TYPE to "PDF", FOLDER_PATH to dir.path)
        assertEquals(listOf("b.pdf", "a.pdf"), names(a))
        val now = System.currentTimeMillis() / 1000
        // Each item is named by its size and time, so the result reads as the list of inputs that
        // survived; item times here are in seconds.
        fun item(size: Long, seconds: Long = now) = FileItem("$size-$seconds", "", size, seconds, "", "")
        val list = listOf(item(1000), item(1024), item(2048), item(2049), item(1500, now - 1), item(1600, now))
        // The size bounds 1024..2048 are inclusive, so 1000 and 2049 drop. The date bound is now *
        // 1000 in milliseconds, compared against item times in seconds, and the item one second
        // older than now drops. The output keeps input order: 1024, 2048, 1600.
        a.filterFiles(list, 1024, 2048, now * 1000, false)
        assertEquals(listOf("1024-$now", "2048-$now", "1600-$now"), names(a))
        // With the last argument true, the single item is appended to the three already shown,
        // giving four.
        a.filterFiles(listOf(item(5)), null, null, null, true)
        assertEquals(4, a.adapter!!.data.size)
        // A null list does not close the loading dialog.
        a.loadingDialog.show()
        a.filterFiles(null, null, null, null, false)
        assertTrue(a.loadingDialog.isShowing)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOnce() {
        // The 45 files load 20 at first. Each scroll to the end adds the next page, giving 40 and
        // then 45, and a further scroll at the end loads nothing more.
        repeat(45) { file("f$it.pdf") }
        val a = open("documents", FOLDER_PATH to dir.path)
        assertEquals(20, a.adapter!!.data.size)
        listOf(40, 45, 45).forEach { size ->
            a.binding.mimetypesPlaceholder.scrollBy(0, 100_000)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(size, a.adapter!!.data.size)
        }
    }

    @Test
    fun audioRowsShowSizeInfoAndCheck() {
        file("m1.mp3", 3 * 1024 * 1024, 1); file("m2.flac", 20 * 1024, 2); file("m3.wav", 700, 3)
        val a = open("audio", FOLDER_PATH to dir.path)
        // m1.mp3 is the newest file and is listed first.
        assertEquals(listOf("m1.mp3", "m2.flac", "m3.wav"), names(a))
        val row = a.binding.mimetypesPlaceholder.getChildAt(1)
        val item = a.adapter!!.data[1]
        // Audio rows show size and date separated by two spaces. The info icon fills
        // fileInfoDialog with the path. The check mark stays hidden until ll_all selects all,
        // after which the rebound row shows it selected.
        assertEquals("${item.sizeText}  ${item.dateText}", row.requireViewById<TextView>(R.id.tv_desc).text.toString())
        row.requireViewById<View>(R.id.iv_info).performClick()
        assertEquals(item.path, a.fileInfoDialog!!.requireViewById<TextView>(R.id.tv_path).text.toString())
        assertEquals(View.GONE, row.requireViewById<View>(R.id.iv_check).visibility)
        a.binding.llAll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val check = a.binding.mimetypesPlaceholder.getChildAt(1).requireViewById<View>(R.id.iv_check)
        assertTrue(check.visibility == View.VISIBLE && check.isSelected)
    }

    @Test
    fun audioCountLineShowsTheFilteredCount() {
        file("m1.mp3", 3 * 1024 * 1024); file("m2.flac", 20 * 1024); file("m3.wav", 700)
        val a = open("audio", FOLDER_PATH to dir.path)
        // The count line counts all three audio files, whatever their size.
        assertEquals("所有音频3", a.requireViewById<TextView>(R.id.tv_list_size).text.toString())
    }

    @Test
    fun deleteModeSelectsConfirmsDeletesAndLeaves() {
        val first = file("a.doc", 20); file("b.doc", 10)
        val a = open("documents", FOLDER_PATH to dir.path)
        val b = a.binding
        // ll_all enters edit mode, tracked by isSearching, and checks every row. A second tap
        // unchecks all while staying in edit mode, and cancel leaves edit mode and brings back the
        // more icon.
        b.llAll.performClick()
        assertTrue(a.viewModel.isSearching && a.adapter!!.data.all { it.isChecked })
        assertEquals(View.VISIBLE, b.tvCancelDelete.visibility)
        b.llAll.performClick()
        assertTrue(a.adapter!!.data.none { it.isChecked })
        b.tvCancelDelete.performClick()
        assertFalse(a.viewModel.isSearching)
        assertEquals(View.VISIBLE, b.ivMore.visibility)
        b.tvDelete.performClick()
        assertTrue(a.viewModel.isSearching)
        // The row is checked directly on the data, and the second delete tap then asks for
        // confirmation.
        a.adapter!!.data.first { it.name == "a.doc" }.isChecked = true
        b.tvDelete.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).requireViewById<View>(R.id.tv_confirm_ok).performClick()
        // More and delete stay disabled until the deletion finishes and the list reloads without
        // a.doc.
        assertFalse(b.ivMore.isEnabled || b.tvDelete.isEnabled)
        await { b.tvDelete.isEnabled }
        assertFalse(first.exists())
        assertEquals(listOf("b.doc"), names(a))
        b.llAll.performClick()
        // The first back leaves edit mode and keeps the screen open; only the second back finishes
        // it.
        a.onBackPressed()
        assertFalse(a.viewModel.isSearching || a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun documentButtonsOpenTheirType() {
        val a = open("all_documents")
        var next: Intent? = null
        a.binding.clHeader.run {
            // Each of the six header buttons starts this screen for documents with its own
            // document type word. Opening the last intent shows ZIP as the title.
            listOf(tvDocumentDoc, tvDocumentXls, tvDocumentPpt, tvDocumentPdf, tvDocumentTxt, tvDocumentZip)
        }.zip(listOf("DOC", "XLS", "PPT", "PDF", "TXT", "ZIP")).forEach { (button, word) ->
            button.performClick()
            next = shadowOf(a).nextStartedActivity
            assertEquals("documents", next!!.getStringExtra(SHOW_MIME_TYPE))
            assertEquals(word, next!!.getStringExtra(DOCUMENT_TYPE))
        }
        assertEquals("ZIP", open(next!!).binding.tvTitle.text.toString())
    }

    @Test
    fun moreMenuOptionsFilterAndSwitchLayout() {
        val images = open("images")
        images.binding.ivMore.performClick()
        // The images screen's popup has no ViewLayou option.
        assertTrue(images.filterPopup!!.isShowing)
        assertTrue(images.filterAdapter!!.data.none { it.type == OptionType.ViewLayou })
        file("big.doc", 2 * 1024 * 1024, 1); file("old.doc", 10, 10 * day / 1000); file("new.doc")
        val a = open("documents", FOLDER_PATH to dir.path)
        a.binding.ivMore.performClick()
        val options = a.filterAdapter!!
        // Picks an option by its label, through the same listener the popup uses.
        fun choose(name: String) =
            FilterItemClickListener(a).onItemClick(options, a.binding.ivMore, options.data.indexOfFirst { it.name == name })
        // This size option keeps the two files under 1 MiB and closes the popup.
        choose("小于1M")
        assertEquals(listOf("new.doc", "old.doc"), names(a))
        assertFalse(a.filterPopup!!.isShowing)
        // Clearing the size limit and choosing the seven-day option keeps new.doc and the
        // one-second-old big.doc, and drops the ten-day-old file.
        choose("不限大小"); choose("最近7天")
        assertEquals(listOf("new.doc", "big.doc"), names(a))
        // Switching to grid swaps the row layout and the layout manager but keeps the two filtered
        // rows.
        choose("列表/网格")
        assertEquals(R.layout.item_document_grid, a.adapter!!.layoutResId)
        assertTrue(a.binding.mimetypesPlaceholder.layoutManager is GridLayoutManager)
        assertEquals(2, a.adapter!!.data.size)
    }

    @Test
    fun rowCallbacksShowInfoToggleAndOpen() {
        val pdf = file("a.pdf")
        val a = open("documents", FOLDER_PATH to dir.path)
        val adapter = a.adapter!!
        // Outside edit mode, the info callback shows the path dialog. A row tap starts a chooser
        // wrapping a view intent typed with the file's MIME type.
        adapter.onInfoClick!!(0)
        assertTrue(a.fileInfoDialog!!.isShowing)
        assertEquals(pdf.absolutePath, a.fileInfoDialog!!.requireViewById<TextView>(R.id.tv_path).text.toString())
        val row = a.binding.mimetypesPlaceholder.getChildAt(0)
        row.performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", view.type)
        // The check callback toggles the flag directly. A long press enters edit mode and clears
        // the checks, after which a row tap toggles the check instead of opening the file.
        adapter.onCheckClick!!(0)
        assertTrue(adapter.data[0].isChecked)
        row.performLongClick()
        assertTrue(a.viewModel.isSearching)
        assertFalse(adapter.data[0].isChecked)
        row.performClick()
        assertTrue(adapter.data[0].isChecked)
    }

    @Test
    fun deleteTapIsTrackedUnderTheScreenKind() {
        // Each delete tap appends an event whose third field names the screen kind; the audio
        // screen's expected label is the one paired with it here.
        mapOf("images" to "图片管理", "videos" to "视频管理", "audio" to "文档管理").forEach { (type, label) ->
            open(type).binding.tvDelete.performClick()
            assertEquals(listOf("app_activity", "activity_name", label, "activity_state", "点击立即删除"),
                SensorsDataAutoTrackHelper.events.last())
        }
    }

    @Test
    fun setupConfiguresTheSharedPicker() {
        // FilePicker.instance is shared, so opening any of these screens sets its config. That
        // means at most 3 items, a maxSize of 10 and the app's file provider authority, with this
        // app's own image loader and file filter.
        open("videos")
        val picker = FilePicker.instance
        assertEquals(3, picker.config.maxCount)
        assertEquals(10, picker.config.maxSize)
        assertEquals("com.landevel.gtsdrain.fileprovider", picker.config.authority)
        assertTrue(picker.imageLoader is PickerImageLoader && picker.fileFilter is PickerFileFilter)
    }
}
