// Stand-in for the SensorsData analytics SDK (not served): records each tracked click and event.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SensorsDataAutoTrackHelper {
    public static final List<View> clicks = new ArrayList<>();
    public static final List<List<Object>> events = new ArrayList<>();

    public static void trackViewOnClick(View view) {
        clicks.add(view);
    }

    public static void track(String event, Object... properties) {
        List<Object> record = new ArrayList<>(Arrays.asList(properties));
        record.add(0, event);
        events.add(record);
    }
}
