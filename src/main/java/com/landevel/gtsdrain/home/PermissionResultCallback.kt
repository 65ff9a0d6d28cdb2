/*
 * Handles the ivTop permission result. It ignores the Boolean, rechecks AppPermissions.REQUIRED,
 * and if granted reloads the home data and queries files with RecentFileListForwarder as the
 * callback.
 */
package com.landevel.gtsdrain.home

import unnamed.AppPermissions
import unnamed.CommonUtils
import unnamed.PermissionUtils

class PermissionResultCallback(private val fragment: NatureHomeFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.context?.let {
            if (PermissionUtils.isGranted(it, AppPermissions.REQUIRED)) {
                fragment.loadRecentFiles()
                CommonUtils.queryFiles(fragment, RecentFileListForwarder)
            }
        }

    }
}
