package com.common.base.stats

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object EventTracker {
    /** Reports [event] with its properties given as name, value pairs. */
    @JvmStatic
    fun onEvent(event: String, vararg properties: String) {
        val json = JSONObject()
        for (i in 0 until properties.size - 1 step 2) {
            json.put(properties[i], properties[i + 1])
        }
        SensorsDataAPI.sharedInstance().track(event, json)
    }
}
