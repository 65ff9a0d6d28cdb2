/*
 * Binds FileItem rows on each convert call: the texts, an optional thumbnail and a fresh set of
 * click listeners. A change to isDeleteMode shows only once the rows are bound again.
 */
package com.landevel.gtsdrain.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.filepicker.core.manager.FilePicker
import com.filepicker.core.model.FileItem
import com.landevel.gtsdrain.R
import com.mc.filemanager.activity.MimeTypesActivity
import java.io.File

/** Rows of files; the callbacks get the position in [data]. Check buttons show in delete mode only. */
class FileAdapter(layoutResId: Int, private val type: String, data: List<FileItem>) :
    BaseQuickAdapter<FileItem>(layoutResId, data) {
    var isDeleteMode = false
    var onInfoClick: ((Int) -> Unit)? = null
    var onCheckClick: ((Int) -> Unit)? = null
    /** Called on a long press. */
    var actionListener: ((Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: FileItem) {
        val row = helper.itemView
        // Evaluated at click time, with header rows subtracted: with one header, layout position 3
        // gives data index 2.
        val position = { helper.layoutPosition - headerLayoutCount }
        // Views are looked up with ?., so a row layout may lack any of them.
        row.findViewById<TextView>(R.id.tv_name)?.text = item.name
        row.findViewById<TextView>(R.id.tv_desc)?.text = "${item.sizeText}  ${item.dateText}"
        val icon = row.findViewById<ImageView>(R.id.iv_icon)
        // Thumbnails load only for image and video lists, and only when the layout has iv_icon.
        if (icon != null && (type == MimeTypesActivity.SHOW_IMAGES || type == MimeTypesActivity.SHOW_VIDEOS)) {
            FilePicker.instance.imageLoader?.loadImage(icon, File(item.path))
        }
        row.findViewById<View>(R.id.iv_info)?.setOnClickListener { onInfoClick?.invoke(position()) }
        row.findViewById<View>(R.id.iv_check)?.apply {
            visibility = if (isDeleteMode) View.VISIBLE else View.GONE
            isSelected = item.isChecked
            setOnClickListener { onCheckClick?.invoke(position()) }
        }
        // Returns true even with no listener, so long presses are always consumed.
        row.setOnLongClickListener {
            actionListener?.invoke(position())
            true
        }
    }
}
