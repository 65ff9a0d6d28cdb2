package com.landevel.gtsdrain.listener

import android.view.View
import com.mc.filemanager.activity.AudioListActivity

/** A long press on a row switches the screen into edit mode. */
class AudioItemLongClickListener(private val activity: AudioListActivity) {
    fun onItemLongClick(view: View, position: Int): Boolean {
        activity.enterEditMode()
        return true
    }
}
