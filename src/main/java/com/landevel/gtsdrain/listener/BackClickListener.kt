/*
 * Finishes the given activity when the view it is attached to is tapped.
 */
package com.landevel.gtsdrain.listener

import android.app.Activity
import android.view.View

class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
