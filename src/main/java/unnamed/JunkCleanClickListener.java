/*
 * Shared, stateless click handler that opens the clean route through PageNavigator, reports a
 * clean event, then records the click for analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class JunkCleanClickListener implements View.OnClickListener {
    public static final JunkCleanClickListener instance = new JunkCleanClickListener();

    @Override
    public final void onClick(View view) {
        PageNavigator.navigate(AppRoutes.cleanRoute, "", true, true, false);
        CleanEventReporter.report();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
