package com.landevel.gtsdrain.listener

import com.landevel.gtsdrain.databinding.ActivityAudioListBinding
import com.mc.filemanager.activity.AudioListActivity
import java.io.File

/** Deletes the files selected on the shown list off the main thread, then scans again and lets back work again. */
class DeleteAudioRunnable(private val activity: AudioListActivity) : Runnable {
    override fun run() {
        activity.recyclerAdapter?.data?.filter { it.isSelected }?.forEach { File(it.path).delete() }
        activity.runOnUiThread {
            (activity.binding as ActivityAudioListBinding).ivBack.isEnabled = true
            activity.loadAudioFiles()
        }
    }
}
