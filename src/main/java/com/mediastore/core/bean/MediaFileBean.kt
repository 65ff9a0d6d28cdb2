package com.mediastore.core.bean

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.DateFormatter
import unnamed.FileSizeFormatter

/** A file found by the scanner, or a folder of them (imageCount counts its images). */
class MediaFileBean(file: File, var imageCount: Int = 0) {
    val name: String = file.name
    val path: String = file.absolutePath
    val size: Long = file.length()
    /** Seconds, as the media store keeps it. */
    val dateModified: Long = file.lastModified() / 1000
    val sizeText: String get() = FileSizeFormatter.format(size)
    val dateText: String get() = DateFormatter.format(dateModified * 1000, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA))
    var isSelected = false
}
