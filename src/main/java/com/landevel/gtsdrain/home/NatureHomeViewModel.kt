/*
 * Backs a home screen with per-category file counts and a recent-files list, all exposed as
 * LiveData. loadMediaCounts turns a flag into filter strings and hands them to one of two
 * scanners, whose callbacks post a count into the matching LiveData. queryRecentFiles reads the
 * media store on the IO dispatcher and walks the rows backwards. It classifies each name through
 * classifyName and isExcludedName, groups some rows per folder and posts the list. buildCacheKey
 * supplies that query's selection from keywords plus a one-month cutoff, and formatDate renders
 * the times.
 */
package com.landevel.gtsdrain.home

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.gmiles.base.bean.clean.RecentFile
import com.mediastore.core.scanner.MediaFileScanner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import unnamed.AllFileScanTask
import unnamed.DateFormatter
import unnamed.FileSizeFormatter
import unnamed.Logger
import unnamed.StringHelper

class NatureHomeViewModel : ViewModel() {

    /**
     * The four counts hold text rather than numbers and are written with postValue, which may be
     * called from any thread. Each one is set only by loadMediaCounts, and only for its own flag.
     */
    var imageCount = MutableLiveData<String>()
    var documentCount = MutableLiveData<String>()
    var videoCount = MutableLiveData<String>()
    var audioCount = MutableLiveData<String>()


    /**
     * 字段：recentFiles
     * 作用：保存最近文件列表数据。
     */
    val recentFiles = MutableLiveData<List<RecentFile>>()

    /**
     * Returns at once for an empty flag. The first matching branch fills filters. Only the first
     * branch scans with AllFileScanTask and returns; the others fall through to MediaFileScanner.
     * Only JSONException is caught here and in the callback, so other exceptions reach the caller.
     */
    fun loadMediaCounts(context: Context, flag: String) {
        try {
            if (TextUtils.isEmpty(flag)) return
            val filters = ArrayList<String>()
            when (flag) {
                StringHelper.text("") -> {
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    val folderScanner = AllFileScanTask(context) { scans ->
                        var size = scans?.sumOf { zFileBean -> zFileBean.imageCount }
                        imageCount.postValue(size.toString())
                    }
                    folderScanner.scan(filters.toTypedArray())
                    return
                }
                StringHelper.text("") -> {
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                }
                StringHelper.text("") -> {
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                }
                StringHelper.text("") -> {
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                    filters.add(StringHelper.text(""))
                }
            }
            // A flag that matched no branch above still reaches the scanner, with an empty filter
            // array.
            if (StringHelper.text("") != flag) {
                val scanner = MediaFileScanner(context, "") { scans ->
                    try {
                        // A null result counts as 0. The flag is checked again to pick which
                        // LiveData receives the count, and a flag matching none of the three posts
                        // nothing.
                        val size = scans?.size ?: 0
                        when (flag) {
                            StringHelper.text("") -> documentCount.postValue(size.toString())
                            StringHelper.text("") -> videoCount.postValue(size.toString())
                            StringHelper.text("") -> audioCount.postValue(size.toString())
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                scanner.scan(filters.toTypedArray())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    //判断文件名是否包含任一关键字
    private fun isExcludedName(name: String): Boolean {
        //忽略大小写
        val lowerCaseName = name.lowercase(Locale.ROOT)
        return lowerCaseName.contains(StringHelper.text(""))
                || lowerCaseName.contains(StringHelper.text(""))
                || lowerCaseName.contains(StringHelper.text(""))
                || lowerCaseName.contains(StringHelper.text(""))
    }

    /**
     * 方法：queryRecentFiles
     * 作用：查询近期文件并聚合文件夹项，结果发布到 recentFiles。
     */
    suspend fun queryRecentFiles(limitSize: Int) = withContext(Dispatchers.IO) {
        // Logs the thread name, which here is an IO dispatcher worker because of withContext.
        Logger.log(StringHelper.text("") + Thread.currentThread().name)
        val list = ArrayList<RecentFile>()
        var cursor: Cursor? = null
        try {
            // Uses a four-column projection, a selection from buildCacheKey with no arguments, and
            // a sort order as the last argument. If the app or resolver is null, the cursor stays
            // null, the loop is skipped and an empty list is posted.
            cursor = Utils.getApp()?.getContentResolver()?.query(
                    MediaStore.Files.getContentUri(StringHelper.text("")), arrayOf(
                        StringHelper.text(""),
                        StringHelper.text(""),
                        StringHelper.text(""),
                        StringHelper.text("")
                    ),
                    buildCacheKey(),
                    null,
                    StringHelper.text("")
                )
            // Starts at the last row and steps back with moveToPrevious, so rows arrive in reverse
            // of the requested sort order. The loop ends when rows run out or the list reaches
            // limitSize. The limit is checked only after a row, so a limitSize of 0 or less still
            // processes one row.
            if (cursor != null && cursor.moveToLast()) {
                do {
                    val filePath = cursor.getString(cursor.getColumnIndex(StringHelper.text("")))
                    val fileSize = cursor.getLong(cursor.getColumnIndex(StringHelper.text("")))
                    val modifyTime = cursor.getLong(cursor.getColumnIndex(StringHelper.text("")))
                    // Cuts at the first occurrence of the marker. If the marker is absent, indexOf
                    // gives -1 and substring throws, and the catch below ends the walk with the
                    // rows gathered so far.
                    val directoryPath = filePath.substring(0, filePath.indexOf(StringHelper.text("")))
                    // If the marker is missing, indexOf gives -1, plus 1 gives 0, so folderName is
                    // the whole directoryPath.
                    val folderName = directoryPath.substring(directoryPath.indexOf(StringHelper.text("")) + 1, directoryPath.length)
                    val fileSizeFormat: String = FileSizeFormatter.format(fileSize)
                    // Treats the time column as seconds and scales it to milliseconds, matching
                    // the division by 1000 in buildCacheKey; 1,000,000 s becomes 1,000,000,000 ms.
                    val formattedTime = formatDate(modifyTime * 1000)
                    // Zero-size rows are skipped and do not count toward limitSize.
                    if (fileSize > 0L) {
                        val nameWithExt: String = filePath.substring(filePath.indexOf(StringHelper.text("")) + 1, filePath.length)
                        val type = classifyName(nameWithExt)
                        // 该类型下同一目录只保留一项
                        if (type == StringHelper.text("")) {
                            // Keeps one item per directory for this type by dropping later rows
                            // from a folder already listed. A continue in a do-while jumps to the
                            // moveToPrevious condition, so the walk goes on.
                            val exists = list.any { recentFile -> recentFile.folderPath == directoryPath }
                            if (exists) continue
                        }
                        var photoCount = 0
                        val children = ArrayList<String>()
                        // For this type the folder is listed from disk. photoCount counts regular
                        // files whose names pass isExcludedName, and children keeps at most the
                        // first 3 of their paths in unsorted listFiles order. A missing or
                        // unlistable directory leaves 0 and an empty list.
                        if (type == StringHelper.text("")) {
                            val directory = File(directoryPath)
                            if (directory.exists() && directory.isDirectory) {
                                val files = directory.listFiles()
                                if (files != null) {
                                    for (file in files) {
                                        if (file.isFile && isExcludedName(file.name)) {
                                            photoCount++
                                            if (children.size < 3) {
                                                children.add(file.absolutePath)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        val recentFile = RecentFile(type, formattedTime, nameWithExt, folderName, fileSizeFormat, photoCount, directoryPath, filePath, children)
                        list.add(recentFile)
                    }
                } while (cursor.moveToPrevious() && list.size < limitSize)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closes the cursor and posts the list even after an exception, so observers get a
            // result, possibly partial or empty, on every call.
            cursor?.close()
            recentFiles.postValue(list)
        }
    }

    /**
     * 方法：classifyName
     * 作用：根据文件名对文件分类。
     */
    private fun classifyName(name: String): String {
        //忽略大小写
        val lowerCaseName = name.lowercase(Locale.ROOT)
        // The checks run in order and the first hit wins. isExcludedName lowercases internally, so
        // the raw name is passed; names that match neither check fall to the last return.
        if (isExcludedName(name)) {
            return StringHelper.text("")
        }
        if (lowerCaseName.contains(StringHelper.text(""))) {
            return StringHelper.text("")
        }
        return StringHelper.text("")
    }

    /**
     * 方法：buildCacheKey
     * 作用：构造媒体库查询的筛选条件，时间限定在最近一个月内。
     */
    private fun buildCacheKey(): String {
        // Builds a prefix, then each keyword wrapped in fixed pieces. The last entry is found by
        // equality, so an earlier duplicate of it would also take that branch. Two fixed pieces
        // and a cutoff in epoch seconds follow.
        val keyBuilder = StringBuilder(StringHelper.text(""))
        for (key in keywords) {
            if (key == keywords[keywords.size - 1]) {
                keyBuilder.append(StringHelper.text(""))
                keyBuilder.append(StringHelper.text("") + key + StringHelper.text(""))
            } else {
                keyBuilder.append(StringHelper.text(""))
                keyBuilder.append(StringHelper.text("") + key + StringHelper.text(""))
            }
        }
        keyBuilder.append(StringHelper.text(""))
        keyBuilder.append(StringHelper.text(""))
        val instance = Calendar.getInstance()
        // Calendar.add clamps the day: from the 31st of a month whose previous month has 30 days,
        // the cutoff lands on the 30th, at the same time of day.
        instance.add(Calendar.MONTH, -1)
        keyBuilder.append(instance.timeInMillis / 1000)
        return keyBuilder.toString()
    }

    /**
     * 方法：formatDate
     * 作用：将时间戳格式化为日期字符串，用于列表展示修改日期。
     */
    private fun formatDate(time: Long): String {
        // A new SimpleDateFormat per call means no instance is shared across threads. The pattern
        // comes from StringHelper, and Locale.CHINA fixes the locale-dependent names.
        val simpleDateFormat = SimpleDateFormat(StringHelper.text(""), Locale.CHINA)
        return DateFormatter.format(time, simpleDateFormat)
    }

    /**
     * Read only by buildCacheKey, where its order sets the order of terms in the selection. It is
     * initialized during construction, before any method can run.
     */
    private val keywords = arrayOf(
        StringHelper.text(""),
        StringHelper.text(""),
        StringHelper.text(""),
        StringHelper.text(""),
        StringHelper.text(""),
        StringHelper.text(""),
        StringHelper.text(""),
        StringHelper.text(""),
        StringHelper.text(""),
        StringHelper.text(""),
        StringHelper.text(""),
        StringHelper.text(""),
        StringHelper.text(""),
        StringHelper.text("")
    )
}
