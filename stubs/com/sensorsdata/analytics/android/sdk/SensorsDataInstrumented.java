// Stand-in for the SensorsData analytics SDK (not served): the marker of instrumented click handlers.
package com.sensorsdata.analytics.android.sdk;

public @interface SensorsDataInstrumented {
}
