package com.landevel.gtsdrain

import org.robolectric.RuntimeEnvironment
import com.gmiles.base.CommonApp
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStarts() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, CommonApp.ooO0000O().oOOOO0OO())
    }
}
