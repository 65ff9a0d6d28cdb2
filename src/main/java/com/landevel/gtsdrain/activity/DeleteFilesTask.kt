package com.landevel.gtsdrain.activity

import com.mc.filemanager.activity.MimeTypesActivity
import java.io.File

/** Deletes the files checked when it was made, then leaves delete mode and loads the list again. */
class DeleteFilesTask(private val activity: MimeTypesActivity) : Runnable {
    private val paths = activity.adapter?.data.orEmpty().filter { it.isChecked }.map { it.path }

    override fun run() {
        paths.forEach { File(it).delete() }
        activity.runOnUiThread {
            activity.binding.ivMore.isEnabled = true
            activity.hideProgress()
            activity.viewModel.load(activity.intent.getStringExtra(MimeTypesActivity.FOLDER_PATH) ?: "")
        }
    }
}
