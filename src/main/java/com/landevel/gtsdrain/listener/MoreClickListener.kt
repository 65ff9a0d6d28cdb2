/*
 * Shows the audio screen's menu dialog. It is created on the first tap and kept in the activity's
 * clickCallback, so later taps show the same instance.
 */
package com.landevel.gtsdrain.listener

import android.view.View
import com.landevel.gtsdrain.dialog.AudioMenuDialog
import com.mc.filemanager.activity.AudioListActivity

class MoreClickListener(private val activity: AudioListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val menu = activity.clickCallback ?: AudioMenuDialog(activity).also { activity.clickCallback = it }
        menu.show()
    }
}
