/*
 * Sets the status bar color of an activity's window from an ARGB int.
 */
package com.landevel.gtsdrain

import android.app.Activity

object StatusBarUtil {
    fun setColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
