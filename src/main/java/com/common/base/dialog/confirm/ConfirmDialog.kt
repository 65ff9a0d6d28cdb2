/*
 * A transparent-styled dialog that sets its message and button labels in code and lets the caller
 * react only to the confirming button, through onConfirm.
 */
package com.common.base.dialog.confirm

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.landevel.gtsdrain.R

class ConfirmDialog(context: Context) : Dialog(context, R.style.Transparent_Dialog) {
    var onConfirm: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_confirm)
        requireViewById<TextView>(R.id.tv_confirm_content).setText(R.string.confirm_delete)
        requireViewById<TextView>(R.id.tv_confirm_cancel).apply { setText(R.string.cancel) }.setOnClickListener { dismiss() }
        // The dialog is dismissed before onConfirm runs; when onConfirm is null the button only
        // closes it.
        requireViewById<TextView>(R.id.tv_confirm_ok).apply { setText(R.string.delete) }.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
    }
}
