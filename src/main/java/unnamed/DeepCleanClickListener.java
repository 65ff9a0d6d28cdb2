/*
 * Click handler for the deep-clean scan screen's clean action. It starts cleaning and logs an
 * analytics event only when the activity has found a non-zero junk size. Every click is reported
 * to the auto-tracking helper.
 */
package unnamed;

import android.view.View;

import com.common.base.stats.EventTracker;
import com.gmiles.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DeepCleanClickListener implements View.OnClickListener {
    public final DeepCleanScanActivity activity;

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // A junk size of zero means there is nothing to clean, so the click does nothing beyond
        // tracking.
        if (activity.junkSize != 0) {
            activity.startClean();
            EventTracker.onEvent("app_activity", "activity_name", "\u6df1\u5ea6\u6e05\u7406\u6d41\u7a0b", "activity_state",
                    "\u70b9\u51fb\u7acb\u5373\u6e05\u7406");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public DeepCleanClickListener(DeepCleanScanActivity deepCleanScanActivity) {
        this.activity = deepCleanScanActivity;
    }
}
