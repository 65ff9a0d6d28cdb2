/*
 * ARouter provider interface with setters for a Boolean scan-result callback and a JSONObject
 * config callback, plus initModule, which takes a context and a callback.
 */
package com.telravik.tool.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.fastjson.JSONObject

interface  ILaunchModuleService: IProvider {
    fun setScanResultCallback(callback: (Boolean) -> Unit)
    fun setConfigCallback(callback: (JSONObject) -> Unit)
    fun initModule(context: Context, callback: () -> Unit)
}
