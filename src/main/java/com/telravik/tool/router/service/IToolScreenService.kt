/*
 * ARouter provider interface that reports whether the tool is enabled or scanning and opens the
 * tool screen from a context.
 */
package com.telravik.tool.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IToolScreenService : IProvider {
    fun isToolEnabled(): Boolean
    fun isScanning(): Boolean
    fun openToolScreen(context: Context)
}
