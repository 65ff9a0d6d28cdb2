package com.tools.core.app

import com.gmiles.base.CommonApp

object AppInfo {
    fun getPackageName(): String = CommonApp.ooO0000O().packageName
}
