// Stand-in for the file-picker library (not served): one file of a list.
package com.filepicker.core.model

/** [lastModified] is in seconds. */
class FileItem(
    val name: String,
    val path: String,
    val size: Long,
    val lastModified: Long,
    val sizeText: String,
    val dateText: String
) {
    var isChecked = false
}
