/*
 * Dismisses its dialog, then reports the click through SensorsDataAutoTrackHelper.
 * ScanFinishConfirmListener is this same class under another name.
 */
package unnamed

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ExportDialogConfirmListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

typealias ScanFinishConfirmListener = ExportDialogConfirmListener
