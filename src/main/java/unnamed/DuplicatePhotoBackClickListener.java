/*
 * Back-button click handler for the duplicate photo screen. It behaves like the system back press,
 * then records the click with the analytics auto-tracking helper.
 */
package unnamed;

import android.view.View;

import com.gmiles.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DuplicatePhotoBackClickListener implements View.OnClickListener {
    public final DuplicatePhotoActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public DuplicatePhotoBackClickListener(DuplicatePhotoActivity activity) {
        this.activity = activity;
    }
}
