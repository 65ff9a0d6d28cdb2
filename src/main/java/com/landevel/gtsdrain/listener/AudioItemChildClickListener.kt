/*
 * Opens the options dialog for a tapped row. The dialog is built once and cached in the activity's
 * itemSelectCallback, so later taps reuse it with the new position.
 */
package com.landevel.gtsdrain.listener

import android.view.View
import com.landevel.gtsdrain.dialog.AudioOptionDialog
import com.mc.filemanager.activity.AudioListActivity

/** A row's option button opens the options for that file. */
class AudioItemChildClickListener(private val activity: AudioListActivity) {
    fun onItemChildClick(view: View, position: Int) {
        val dialog = activity.itemSelectCallback
            ?: AudioOptionDialog(activity).also { activity.itemSelectCallback = it }
        dialog.position = position
        dialog.show()
    }
}
