package com.common.base.dialog.confirm

import android.app.Dialog
import android.content.Context
import android.view.View
import com.landevel.gtsdrain.R

class ConfirmDialog(context: Context) : Dialog(context, R.style.Transparent_Dialog) {
    var onConfirm: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_confirm)
        requireViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        requireViewById<View>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
    }
}
