package com.mc.filemanager.activity

import android.app.Activity
import android.os.Environment
import android.os.Looper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageFolderActivityTest {
    @Test
    fun listsImageFoldersOpensOneAndGoesBack() {
        val root = Environment.getExternalStorageDirectory()
        listOf("Camera/a.jpg", "Camera/b.png", "Shots/c.jpg", "Docs/d.pdf").forEach {
            File(root, it).apply { parentFile!!.mkdirs() }.writeText("x")
        }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImageFolderActivity.start(home)
        val a = Robolectric.buildActivity(ImageFolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        repeat(300) {
            if (a.adapter.data.isEmpty()) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
        }
        assertEquals(mapOf("Camera" to 2, "Shots" to 1), a.adapter.data.associate { it.name to it.imageCount })
        shadowOf(Looper.getMainLooper()).idle()
        val row = a.binding.recyclerView.getChildAt(a.adapter.data.indexOfFirst { it.name == "Shots" })
        row.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MimeTypesActivity::class.java.name, next.component!!.className)
        assertEquals("images", next.getStringExtra(MimeTypesActivity.SHOW_MIME_TYPE))
        assertEquals("Shots", next.getStringExtra(MimeTypesActivity.FOLDER_NAME))
        assertEquals(File(root, "Shots").absolutePath, next.getStringExtra(MimeTypesActivity.FOLDER_PATH))
        a.binding.ivBack.performClick()
        assertTrue(a.isFinishing && a.binding.ivBack in SensorsDataAutoTrackHelper.clicks)
    }
}
