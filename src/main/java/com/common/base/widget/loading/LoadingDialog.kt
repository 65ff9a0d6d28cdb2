/*
 * A loading dialog that can't be canceled, so back presses and outside taps leave it open until
 * the caller dismisses it.
 */
package com.common.base.widget.loading

import android.app.Dialog
import android.content.Context
import com.landevel.gtsdrain.R

class LoadingDialog(context: Context) : Dialog(context, R.style.Transparent_Dialog) {
    init {
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
    }
}
