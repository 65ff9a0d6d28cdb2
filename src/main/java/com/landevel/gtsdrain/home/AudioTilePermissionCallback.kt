/*
 * Once the permission result arrives, reloads the fragment's recent files, then navigates it to a
 * decoded destination.
 */
package com.landevel.gtsdrain.home

import unnamed.StringHelper

class AudioTilePermissionCallback(private val fragment: NatureHomeFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.loadRecentFiles()
        NatureHomeFragment.navigateTo(fragment, StringHelper.decode(""))
    }
}
