/*
 * Shows two actions for one row of the audio list screen, using the row index in position.
 * AudioItemChildClickListener sets that index before each show. Details closes the dialog and
 * passes the index to the list adapter's item-click handler. Delete closes it and asks for
 * confirmation before any file is removed.
 */
package com.landevel.gtsdrain.dialog

import android.app.Dialog
import android.view.View
import com.common.base.dialog.confirm.ConfirmDialog
import com.foundation.app.task.TaskExecutor
import com.landevel.gtsdrain.R
import com.landevel.gtsdrain.listener.DeleteAudioRunnable
import com.mc.filemanager.activity.AudioListActivity

/** Options for the row at [position]: its details, or deleting that one file. */
class AudioOptionDialog(private val activity: AudioListActivity) : Dialog(activity, R.style.Transparent_Dialog) {
    /**
     * The dialog is reused across rows, so this holds whatever index was set last.
     */
    var position = 0

    init {
        setContentView(R.layout.dialog_audio_option)
        requireViewById<View>(R.id.tv_detail).setOnClickListener {
            dismiss()
            activity.recyclerAdapter?.onItemClick?.invoke(position)
        }
        requireViewById<View>(R.id.tv_delete_file).setOnClickListener {
            dismiss()
            val bean = activity.recyclerAdapter?.data?.get(position)
            ConfirmDialog(activity).apply {
                // On confirm, marks only this row's bean as selected in the player's audio list,
                // matched by identity, and clears every other flag. It then hands the deletion to
                // a background task.
                onConfirm = {
                    activity.playerFactory.audioList?.forEach { it.isSelected = it === bean }
                    TaskExecutor.execute(DeleteAudioRunnable(activity))
                }
            }.show()
        }
    }
}
