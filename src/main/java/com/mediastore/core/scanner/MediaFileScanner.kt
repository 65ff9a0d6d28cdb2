package com.mediastore.core.scanner

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.foundation.app.task.TaskExecutor
import com.mediastore.core.bean.MediaFileBean
import java.io.File
import java.util.Locale

/**
 * Finds the files in the folder [path] (all of shared storage, subfolders too, when empty) whose
 * extension is one of those asked for, off the main thread, and hands them to [callback] on the main thread.
 */
open class MediaFileScanner(
    val context: Context,
    val path: String,
    private val callback: (List<MediaFileBean>?) -> Unit
) {
    fun scan(extensions: Array<String>) {
        val wanted = extensions.map { it.lowercase(Locale.ROOT) }.toSet()
        val root = if (path.isEmpty()) Environment.getExternalStorageDirectory() else File(path)
        TaskExecutor.execute {
            val found = collect(root, wanted)
            Handler(Looper.getMainLooper()).post { callback(found) }
        }
    }

    protected open fun collect(root: File, wanted: Set<String>): List<MediaFileBean> =
        root.walkTopDown().maxDepth(if (path.isEmpty()) Int.MAX_VALUE else 1)
            .filter { it.isFile && it.extension.lowercase(Locale.ROOT) in wanted }
            .map { MediaFileBean(it) }
            .toCollection(ArrayList())
}
