// Stand-in for the SensorsData analytics SDK (not served): records each tracked event.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    public final List<String> events = new ArrayList<>();
    public final List<JSONObject> properties = new ArrayList<>();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String event, JSONObject props) {
        events.add(event);
        properties.add(props);
    }
}
