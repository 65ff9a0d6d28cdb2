package com.landevel.gtsdrain.activity

import com.mc.filemanager.activity.MimeTypesActivity

/** A long press on a row: enters delete mode and toggles that row's check. */
class FileActionListener(private val activity: MimeTypesActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (!activity.viewModel.isSearching) activity.showProgress()
        activity.adapter?.onCheckClick?.invoke(position)
    }
}
