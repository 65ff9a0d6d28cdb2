// Stand-in for the z_file file-browser library (not served): the bean it lists files as.
package com.zp.z_file.content

data class ZFileBean(
    var fileName: String = "",
    var isFile: Boolean = true,
    var filePath: String = "",
    var size: Long = 0L
)
