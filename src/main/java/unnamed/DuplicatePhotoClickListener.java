/*
 * Handles the delete button of DuplicatePhotoActivity. When photos are selected, it notifies the
 * activity, then shows a confirm dialog wired to confirm and cancel listeners that hold the
 * activity, and finally tracks the click.
 */
package unnamed;

import android.view.View;

import com.gmiles.cleaner.R;
import com.gmiles.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DuplicatePhotoClickListener implements View.OnClickListener {
    public final DuplicatePhotoActivity activity;

    @Override
    public final void onClick(View v) {
        // With nothing selected, the click is only tracked and no dialog opens.
        if (activity.selectedPhotos.size() == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        activity.onDeleteClick();
        // The dialog is created once and cached on the activity, so later clicks reuse it; the
        // listeners are attached again on each click.
        if (activity.deleteDialog == null){
            activity.deleteDialog = new ConfirmDialog(activity, activity.getString(R.string.duplicate_confirm_warning),
                    activity.getString(R.string.duplicate_confirm_warning2),
                    activity.getString(R.string.app_manage_cancel), activity.getString(R.string.app_manage_delete));
        }
        activity.deleteDialog.setConfirmListener(new ConfirmListener(activity));
        activity.deleteDialog.setCancelListener(new CancelListener(activity));
        activity.deleteDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public DuplicatePhotoClickListener(DuplicatePhotoActivity activity) {
        super();
        this.activity = activity;
    }
}
