/*
 * Shows a dialog built from the scan-finish layout and attaches a ScanFinishConfirmListener,
 * constructed with this dialog, to the tv_i_know text view.
 */
package com.dorvivio.dialog

import android.content.Context
import android.widget.TextView
import com.dorvivio.diskdiggerpro.R
import com.gmiles.base.view.dialog.BaseDialog
import unnamed.ScanFinishConfirmListener

class ScanFinishDialog(context: Context?) : BaseDialog(context) {


    companion object {
        const val DEFAULT_RESULT: Int = 0
    }

    init {
        setContentView(R.layout.dialog_scan_finish)

        findViewById<TextView>(R.id.tv_i_know).setOnClickListener(ScanFinishConfirmListener(this))
    }
}
