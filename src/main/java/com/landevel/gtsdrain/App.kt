/*
 * An Application subclass that lets CommonApp store the instance first. It then initializes the
 * utility and router libraries and registers SupportService as the ISupportService implementation.
 */
package com.landevel.gtsdrain

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.gmiles.base.CommonApp
import com.xm.ark.base.services.ISupportService
import com.xm.ark.base.services.ModuleService

class App : CommonApp() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ARouter.init(this)
        ModuleService.register(ISupportService::class.java, SupportService())
    }
}
