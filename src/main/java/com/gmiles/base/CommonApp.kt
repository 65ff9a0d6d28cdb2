/*
 * Stores the application in a companion field during onCreate, so getInstance can return it
 * without a Context.
 */
package com.gmiles.base

import android.app.Application

open class CommonApp : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: CommonApp

        /**
         * Throws UninitializedPropertyAccessException if called before Application.onCreate has
         * run.
         */
        @JvmStatic
        fun getInstance(): CommonApp = instance
    }
}
