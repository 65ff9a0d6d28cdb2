/*
 * A display-only adapter for image folders that reuses the document row layout and hides its info
 * and check buttons.
 */
package com.landevel.gtsdrain.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.landevel.gtsdrain.R
import com.mediastore.core.bean.MediaFileBean

/** Folders of images: name and image count. */
class ImageFolderAdapter : BaseQuickAdapter<MediaFileBean>(R.layout.item_document_list, null) {
    override fun convert(helper: BaseViewHolder, item: MediaFileBean) {
        val row = helper.itemView
        // requireViewById throws if an id is missing, so item_document_list must contain all four
        // views.
        row.requireViewById<TextView>(R.id.tv_name).text = item.name
        row.requireViewById<TextView>(R.id.tv_desc).text = "${item.imageCount}张"
        row.requireViewById<View>(R.id.iv_info).visibility = View.GONE
        row.requireViewById<View>(R.id.iv_check).visibility = View.GONE
    }
}
