/*
 * Click handler for a winning dialog. If the dialog's container has any child view, it first
 * passes the click to the first one, so that child's own click behavior runs. The dialog is then
 * finished and the click tracked.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2$3;

public final class WinningDialogClickListener implements View.OnClickListener {
    public final GeneralWinningDialog2$3 dialogHolder;

    @Override
    public final void onClick(View view) {
        // The child count check keeps getChildAt(0) from returning null when the container is
        // empty.
        if (GeneralWinningDialog2.getContainer(dialogHolder.dialog).getChildCount() > 0) {
            GeneralWinningDialog2.getContainer(dialogHolder.dialog).getChildAt(0).performClick();
        }
        dialogHolder.dialog.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public WinningDialogClickListener(GeneralWinningDialog2$3 dialogHolder) {
        this.dialogHolder = dialogHolder;
    }
}
