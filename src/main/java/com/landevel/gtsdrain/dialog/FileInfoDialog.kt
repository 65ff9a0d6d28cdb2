/*
 * Shows a file's name, path, size and date in four text views and closes on its confirm button.
 * setInfo works any time after construction, since init sets the content view, and a null argument
 * leaves that field blank.
 */
package com.landevel.gtsdrain.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.landevel.gtsdrain.R

class FileInfoDialog(context: Context) : Dialog(context, R.style.Transparent_Dialog) {
    init {
        setContentView(R.layout.dialog_file_info)
        requireViewById<View>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }

    fun setInfo(name: String?, path: String?, size: String?, date: String?) {
        requireViewById<TextView>(R.id.tv_name).text = name
        requireViewById<TextView>(R.id.tv_path).text = path
        requireViewById<TextView>(R.id.tv_size).text = size
        requireViewById<TextView>(R.id.tv_date).text = date
    }
}

/** The audio list's info dialog is this same dialog under its own name. */
typealias AudioInfoDialog = FileInfoDialog
