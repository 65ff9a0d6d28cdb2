/*
 * Lists image folders. initData runs AllFileScanTask with MimeTypesViewModel.IMAGES and replaces
 * the adapter's data with the result. Tapping a row opens MimeTypesActivity for SHOW_IMAGES with
 * that row's name and path.
 */
package com.mc.filemanager.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedex.base.view.MediaEmptyView
import com.frame.base.ui.activity.BaseActivity
import com.landevel.gtsdrain.adapter.ImageFolderAdapter
import com.landevel.gtsdrain.databinding.ActivityFileListBinding
import com.landevel.gtsdrain.viewmodel.MimeTypesViewModel
import unnamed.AllFileScanTask
import unnamed.ImageFolderBackClickListener

/** The folders on the device that hold images; a tap lists that folder's images. */
class ImageFolderActivity : BaseActivity<ActivityFileListBinding>() {
    val adapter = ImageFolderAdapter()

    companion object {
        // Lets Java call ImageFolderActivity.start directly. No FLAG_ACTIVITY_NEW_TASK is added,
        // which Android requires when the context is not an Activity.
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ImageFolderActivity::class.java))
        }
    }

    override fun getViewBinding(inflater: LayoutInflater) = ActivityFileListBinding.inflate(inflater)

    override fun setupViews() {
        binding.tvTitle.text = "图片"
        binding.ivBack.setOnClickListener(ImageFolderBackClickListener(this))
        adapter.setEmptyView(MediaEmptyView(this, null))
        // position indexes adapter.data, the list last passed to setNewData.
        adapter.setOnItemClickListener { _, _, position ->
            val folder = adapter.data[position]
            MimeTypesActivity.start(this, MimeTypesActivity.SHOW_IMAGES, folder.name, folder.path)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        AllFileScanTask(this) { adapter.setNewData(it) }.scan(MimeTypesViewModel.IMAGES)
    }
}
