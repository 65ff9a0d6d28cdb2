package com.landevel.gtsdrain.engine

import java.io.File
import java.io.FileFilter

/** The picker leaves hidden files out. */
class PickerFileFilter : FileFilter {
    override fun accept(file: File) = !file.isHidden
}
