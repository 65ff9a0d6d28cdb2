/*
 * Back-button click handler for the image folder screen. It closes the activity with finish()
 * rather than the back-press path, then reports the click to the analytics auto-tracking helper.
 */
package unnamed;

import android.view.View;

import com.mc.filemanager.activity.ImageFolderActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ImageFolderBackClickListener implements View.OnClickListener {
    public final ImageFolderActivity activity;

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, StringHelper.decode(""));
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ImageFolderBackClickListener(ImageFolderActivity imageFolderActivity) {
        this.activity = imageFolderActivity;
    }
}
