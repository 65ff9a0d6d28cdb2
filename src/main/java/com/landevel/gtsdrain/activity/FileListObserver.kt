/*
 * Passes each list the view model emits to filterFiles, together with the model's current size
 * bounds, start time and load-more flag; a null list is passed on unchanged.
 */
package com.landevel.gtsdrain.activity

import androidx.lifecycle.Observer
import com.filepicker.core.model.FileItem
import com.mc.filemanager.activity.MimeTypesActivity

class FileListObserver(private val activity: MimeTypesActivity) : Observer<List<FileItem>> {
    override fun onChanged(list: List<FileItem>?) {
        val viewModel = activity.viewModel
        activity.filterFiles(list, viewModel.minSize, viewModel.maxSize, viewModel.startTime, viewModel.isLoadMore)
    }
}
