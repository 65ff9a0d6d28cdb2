package com.common.base.stats

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

object EventTracker {
    /** Reports [event] with its properties given as name, value pairs. */
    @JvmStatic
    fun onEvent(event: String, vararg properties: String) {
        SensorsDataAutoTrackHelper.track(event, *properties)
    }
}
