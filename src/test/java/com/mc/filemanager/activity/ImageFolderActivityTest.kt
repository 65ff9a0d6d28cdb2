/*
 * Checks the image folder screen under Robolectric by writing files under external storage,
 * starting the screen through its start helper, and waiting until the adapter holds folders.
 * Folders are listed with their direct image count, and folders without images are left out.
 * Tapping a folder starts MimeTypesActivity with the images type, the folder name and the absolute
 * path.
 */
package com.mc.filemanager.activity

import android.app.Activity
import android.content.Intent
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
    private val root = Environment.getExternalStorageDirectory()

    /**
     * Runs 300 rounds of check, sleep and idle. Once done is true the remaining rounds do nothing,
     * and it never fails on its own, leaving any timeout to the assertions that follow.
     */
    private fun await(done: () -> Boolean) = repeat(300) {
        if (!done()) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun openFolders(vararg files: String): ImageFolderActivity {
        files.forEach { File(root, it).apply { parentFile!!.mkdirs() }.writeText("x") }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImageFolderActivity.start(home)
        // Builds the screen from the intent that start placed on the home activity, so the test
        // sees the extras start actually sets.
        val a = Robolectric.buildActivity(ImageFolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        await { a.adapter.data.isNotEmpty() }
        // One more idle lets main-looper work queued after the data arrived run before rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    private fun tap(a: ImageFolderActivity, name: String): Intent {
        // The child index is taken from the adapter position, which assumes every row is laid out
        // in data order.
        a.binding.recyclerView.getChildAt(a.adapter.data.indexOfFirst { it.name == name }).performClick()
        return shadowOf(a).nextStartedActivity
    }

    @Test
    fun listsImageFoldersOpensOneAndGoesBack() {
        val a = openFolders("Camera/a.jpg", "Camera/b.png", "Shots/c.jpg", "Docs/d.pdf")
        assertEquals(mapOf("Camera" to 2, "Shots" to 1), a.adapter.data.associate { it.name to it.imageCount })
        val next = tap(a, "Shots")
        assertEquals(MimeTypesActivity::class.java.name, next.component!!.className)
        assertEquals("images", next.getStringExtra(MimeTypesActivity.SHOW_MIME_TYPE))
        assertEquals("Shots", next.getStringExtra(MimeTypesActivity.FOLDER_NAME))
        assertEquals(File(root, "Shots").absolutePath, next.getStringExtra(MimeTypesActivity.FOLDER_PATH))
        a.binding.ivBack.performClick()
        assertTrue(a.isFinishing && a.binding.ivBack in SensorsDataAutoTrackHelper.clicks)
    }

    @Test
    fun aFolderListsItsOwnImagesOnly() {
        val a = openFolders("Pictures/Holiday/sea.webp", "Pictures/Holiday/beach.jpg", "Pictures/Holiday/Sub/deep.bmp")
        // Sub/deep.bmp counts toward Sub only, and the Holiday screen lists just its two direct
        // images.
        assertEquals(mapOf("Holiday" to 2, "Sub" to 1), a.adapter.data.associate { it.name to it.imageCount })
        val images = Robolectric.buildActivity(MimeTypesActivity::class.java, tap(a, "Holiday")).setup().get()
        await { !images.loadingDialog.isShowing }
        assertEquals(listOf("beach.jpg", "sea.webp"), images.adapter!!.data.map { it.name }.sorted())
    }
}
