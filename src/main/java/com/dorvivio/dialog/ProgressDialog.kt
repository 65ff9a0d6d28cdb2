/*
 * Shows a dialog that cannot be cancelled, holding a progress bar that is exposed through the
 * public progressBar field, which is set once during init.
 */
package com.dorvivio.dialog

import android.content.Context
import android.widget.ProgressBar
import com.dorvivio.diskdiggerpro.R
import com.gmiles.base.view.dialog.BaseDialog

class ProgressDialog(context: Context?) : BaseDialog(context) {

    var progressBar: ProgressBar? = null

    init {
        setContentView(R.layout.dialog_progress)

        progressBar = findViewById(R.id.progress_bar)

        setCancelable(false)
    }
}
