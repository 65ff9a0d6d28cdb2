/*
 * After the permission result, refreshes the home fragment's recent files, then opens
 * RecentFilesActivity; it skips the launch when the fragment has no context.
 */
package com.landevel.gtsdrain.home

import android.content.Intent
import com.mc.filemanager.activity.RecentFilesActivity

class RecentListPermissionCallback(private val fragment: NatureHomeFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.loadRecentFiles()
        val context = fragment.context ?: return
        fragment.startActivity(Intent(context, RecentFilesActivity::class.java))
    }
}
