package com.gmiles.base

import android.app.Application

open class CommonApp : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun oOOOO0OO(): Application = this

    companion object oOOOO0OO {
        private lateinit var instance: CommonApp

        fun ooO0000O(): CommonApp = instance
    }
}
