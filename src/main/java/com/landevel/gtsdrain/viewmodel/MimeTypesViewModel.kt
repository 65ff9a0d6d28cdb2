/*
 * Scans by extension and hands out the result in pages. load builds the extensions from type and
 * documentType and sorts what MediaFileScanner returns into found. It then posts the first page,
 * and each loadMore call posts the next. loaded gathers every page posted so far, and isLoadMore
 * tells a fileList observer whether the value is an added page or a fresh first page.
 */
package com.landevel.gtsdrain.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.filepicker.core.model.FileItem
import com.landevel.gtsdrain.bean.FilterOption
import com.landevel.gtsdrain.bean.OptionType
import com.mc.filemanager.activity.MimeTypesActivity
import com.mediastore.core.scanner.MediaFileScanner

/**
 * MB is 1,048,576 bytes and DAY is 86,400,000 ms, so 7 * DAY is 604,800,000 ms.
 */
private const val MB = 1024L * 1024
private const val DAY = 24L * 3600 * 1000
private val DOCUMENTS = mapOf(
    "DOC" to listOf("doc", "docx"), "XLS" to listOf("xls", "xlsx"), "PPT" to listOf("ppt", "pptx"),
    "PDF" to listOf("pdf"), "TXT" to listOf("txt"), "ZIP" to listOf("zip", "rar", "7z")
)

/** Lists the files of [type], newest first, one page at a time through [fileList]. */
class MimeTypesViewModel(application: Application) : AndroidViewModel(application) {
    var type = ""
    var documentType = ""
    /** True in delete mode. */
    var isSearching = false
    var isGrid = false
    /** Whether the page in fileList continues the list. */
    var isLoadMore = false
    var minSize: Long? = null
    var maxSize: Long? = null
    var startTime: Long? = null
    val fileList = MutableLiveData<List<FileItem>>()
    /** The pages handed out so far. */
    val loaded = ArrayList<FileItem>()
    private var found: List<FileItem> = emptyList()

    // The size entries carry byte bounds: 1M-100M passes MB and 100 * MB, that is 1,048,576 and
    // 104,857,600.
    val items = arrayListOf(
        FilterOption("不限大小", OptionType.Size),
        FilterOption("小于1M", OptionType.Size, null, MB),
        FilterOption("1M-100M", OptionType.Size, MB, 100 * MB),
        FilterOption("大于100M", OptionType.Size, 100 * MB),
        FilterOption("不限时间", OptionType.Time),
        FilterOption("最近7天", OptionType.Time, 7 * DAY),
        FilterOption("最近30天", OptionType.Time, 30 * DAY),
        FilterOption("列表/网格", OptionType.ViewLayou)
    )

    // Set type and documentType before calling this, because extensions() reads them when the scan
    // starts. The callback runs on the main thread and replaces found before clearing loaded, so a
    // loadMore call before it arrives still pages the previous result.
    fun load(path: String) {
        MediaFileScanner(getApplication(), path) { beans ->
            found = beans.orEmpty().sortedByDescending { it.dateModified }
                .map { FileItem(it.name, it.path, it.size, it.dateModified, it.sizeText, it.dateText) }
            loaded.clear()
            nextPage(false)
        }.scan(extensions())
    }

    fun loadMore() = nextPage(true)

    // Assigns fileList.value, so it has to run on the main thread, and loadMore calls need the
    // main thread too.
    private fun nextPage(more: Boolean) {
        // loaded.size never exceeds found.size, because loaded only grows by slices of found and
        // is cleared whenever found is replaced. With 45 files the slices are 0-20, 20-40, 40-45,
        // then empty.
        val page = ArrayList(found.subList(loaded.size, minOf(found.size, loaded.size + PAGE_SIZE)))
        // An empty first page is still posted, with isLoadMore false; an empty later page posts
        // nothing.
        if (more && page.isEmpty()) return
        loaded.addAll(page)
        isLoadMore = more
        fileList.value = page
    }

    private fun extensions(): Array<String> = when (type) {
        MimeTypesActivity.SHOW_IMAGES -> IMAGES
        MimeTypesActivity.SHOW_VIDEOS -> arrayOf("mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv")
        MimeTypesActivity.SHOW_AUDIO -> arrayOf("mp3", "wav", "aac", "flac", "m4a", "ogg", "amr")
        MimeTypesActivity.SHOW_APKS -> arrayOf("apk")
        MimeTypesActivity.SHOW_TXTS -> arrayOf("txt")
        MimeTypesActivity.SHOW_ZIPS -> arrayOf("zip", "rar", "7z")
        // A documentType that isn't a key, such as DOCX, scans all 11 document extensions, while
        // PDF scans only pdf. Any other type yields no extensions, so the scan finds nothing.
        MimeTypesActivity.SHOW_DOCUMENTS, MimeTypesActivity.SHOW_ALL_DOCUMENTS ->
            (DOCUMENTS[documentType] ?: DOCUMENTS.values.flatten()).toTypedArray()
        else -> emptyArray()
    }

    companion object {
        const val PAGE_SIZE = 20
        val IMAGES = arrayOf("jpg", "jpeg", "png", "gif", "webp", "bmp")
    }
}
