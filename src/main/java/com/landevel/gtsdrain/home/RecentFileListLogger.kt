/*
 * Walks a nullable ZFileBean list and formats each entry followed by two newlines; null input is
 * skipped.
 */
package com.landevel.gtsdrain.home

import com.zp.z_file.content.ZFileBean

object RecentFileListLogger : (List<ZFileBean>?) -> Unit {
    override fun invoke(bean: List<ZFileBean>?) {
        bean?.forEach {
            StringBuilder().append(it).append("\n\n")
        }
    }
}
