/*
 * Returns the package name of the CommonApp instance.
 */
package com.tools.core.app

import com.gmiles.base.CommonApp

object AppInfo {
    fun getPackageName(): String = CommonApp.getInstance().packageName
}
