// Stand-in for the SensorsData analytics SDK (not served): records each tracked click.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SensorsDataAutoTrackHelper {
    public static final List<View> clicks = new ArrayList<>();

    public static void trackViewOnClick(View view) {
        clicks.add(view);
    }
}
