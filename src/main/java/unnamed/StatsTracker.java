package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class StatsTracker {
    public static void track(String event, String... properties) {
        SensorsDataAutoTrackHelper.track(event, (Object[]) properties);
    }
}
