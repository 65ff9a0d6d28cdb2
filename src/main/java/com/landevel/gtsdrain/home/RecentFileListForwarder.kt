/*
 * Passes each FileQuery result to CommonUtils.onFilesResult, with RecentFileListLogger as the
 * handler.
 */
package com.landevel.gtsdrain.home

import unnamed.CommonUtils
import unnamed.FileQuery

object RecentFileListForwarder : (FileQuery) -> Unit {
    override fun invoke(it: FileQuery) {
        CommonUtils.onFilesResult(it, RecentFileListLogger)
    }
}
