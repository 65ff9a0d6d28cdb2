/*
 * For each tap, viewModel.isSearching decides the path: toggle the row's check through the
 * activity's adapter, or wrap the file in a content URI and offer a chooser titled with the file
 * name.
 */
package com.landevel.gtsdrain.activity

import android.content.Intent
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.filepicker.core.manager.FilePicker
import com.filepicker.core.model.FileItem
import com.mc.filemanager.activity.MimeTypesActivity
import java.io.File

/** In delete mode a row tap toggles its check; otherwise it offers the apps that open the file. */
class FileItemClickListener(private val activity: MimeTypesActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*>, view: View, position: Int) {
        if (activity.viewModel.isSearching) {
            activity.adapter?.onCheckClick?.invoke(position)
            return
        }
        val file = File((adapter.data[position] as FileItem).path)
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(activity, FilePicker.instance.config.authority, file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        // The read grant lets the chosen app open the content URI.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, file.name))
    }
}
