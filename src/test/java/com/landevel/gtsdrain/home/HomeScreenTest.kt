/*
 * Robolectric tests of the home screen hosted by MainActivity. They cover its views and grid, the
 * recent-files query after storage permission, tile navigation, the permission prompt with grant
 * and denial, and the branches of navigateTo. Each test launches a fresh activity and idles the
 * main looper. Permission tests either grant beforehand through the shadow application or answer
 * the recorded request by calling onRequestPermissionsResult.
 */
package com.landevel.gtsdrain.home

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.exception.HandlerException
import com.gmiles.base.bean.clean.RecentFile
import com.landevel.gtsdrain.MainActivity
import com.landevel.gtsdrain.R
import com.mc.filemanager.activity.MimeTypesActivity
import com.mc.filemanager.activity.RecentFilesActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AppPermissions

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {
    /**
     * Grants the storage permissions that PermissionUtils asks for, so tiles skip the prompt. It
     * must run before launch to affect the first query.
     */
    private fun grant() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*AppPermissions.REQUIRED)

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs posted work such as fragment transactions and observers, so the home fragment and
        // its views exist before the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The cast fails the test early if the container holds another fragment type.
     */
    private fun fragment(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.home_container) as NatureHomeFragment

    /**
     * Collects the texts of a view tree depth-first in child order. For example, a layout holding
     * TextView A and then a group containing B gives [A, B].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Also the app's start under Robolectric: prints the screen's texts and writes target/home.png. */
    @Test
    fun launchShowsHome() {
        val activity = launch()
        val root = fragment(activity).rootView!!
        // Each id must exist in the fragment's tree; the order carries no meaning.
        for (id in intArrayOf(R.id.ivTop, R.id.iv_mine, R.id.tv_mine, R.id.clRecent, R.id.clVideo, R.id.clAudio,
                R.id.clDocument, R.id.clImage, R.id.cl_home_recent_files, R.id.tv_document_count,
                R.id.tv_video_count, R.id.tv_audio_count, R.id.tv_image_count)) {
            assertNotNull(root.findViewById(id))
        }
        val grid = root.requireViewById<RecyclerView>(R.id.rv_home_recent_files).layoutManager as GridLayoutManager
        // The recent-files grid shows four columns.
        assertEquals(4, grid.spanCount)
        println("Home screen texts: " + texts(root))
        val content = activity.window.decorView
        // Sized to the decor view after launch; a zero width or height would make createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap))
        // A relative path resolved against the working directory of the run; the target folder
        // must already exist.
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun grantedLaunchQueriesRecentFilesIntoTheGrid() {
        grant()
        val fragment = fragment(launch())
        val model = fragment.getHomeViewModel()
        // Polls for up to five seconds, sleeping 20 ms and idling the looper on each pass, so a
        // result posted from other work can land; the loop stops as soon as a value is set.
        val deadline = System.currentTimeMillis() + 5000
        while (model.recentFiles.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // An empty list, unlike null, shows that the query ran and finished with nothing found.
        assertEquals(emptyList<RecentFile>(), model.recentFiles.value)

        // Any values work here, because the grid check only counts entries.
        val file = RecentFile("", "2026-12-16", "a.jpg", "DCIM", "1 KB", 0, "/sdcard/DCIM", "/sdcard/DCIM/a.jpg", emptyList())
        // Set on the main thread, so idling delivers it to the grid's observer. The same item
        // twice must give two rows, which shows duplicates are kept.
        model.recentFiles.value = listOf(file, file)
        shadowOf(Looper.getMainLooper()).idle()
        // An item count of 2 proves the adapter received the whole posted list.
        assertEquals(2, fragment.recentFilesList!!.adapter!!.itemCount)
    }

    @Test
    fun grantedTilesOpenTheirScreens() {
        grant()
        val activity = launch()
        val root = fragment(activity).rootView!!
        root.requireViewById<View>(R.id.clRecent).performClick()
        // The recent tile starts an explicit activity, which the shadow records instead of
        // launching.
        assertEquals(RecentFilesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The other tiles route through ARouter with the code's hidden path, which ARouter refuses.
        assertThrows(HandlerException::class.java) { root.requireViewById<View>(R.id.clVideo).performClick() }
    }

    @Test
    fun permissionAskedThenGrantedRunsTheTileCallback() {
        // Nothing is granted in this test, so the tile's click must prompt first.
        val activity = launch()
        fragment(activity).rootView!!.requireViewById<View>(R.id.clRecent).performClick()
        // The shadow keeps the last permission request so the test can answer it by hand.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(AppPermissions.REQUIRED.toList(), request.requestedPermissions.toList())
        // The prompt itself is started as an activity with the platform's permission-request
        // action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity.action)

        // Granting at the shadow as well keeps any later permission check consistent with the
        // answer below.
        grant()
        val granted = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        // Answering with the recorded request code reaches the Activity Result callback, which
        // then runs the tile's action.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
        assertEquals(RecentFilesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun deniedPermissionChangesNothing() {
        val activity = launch()
        // The top image is another guarded control and prompts the same way.
        fragment(activity).rootView!!.requireViewById<View>(R.id.ivTop).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // Drains the recorded prompt, so the later null check sees only activities started after
        // the denial.
        shadowOf(activity).nextStartedActivity
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        // Lets any posted work run, so a null afterwards means the denial really stopped it.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        // No query ran, so the recent list was never set.
        assertNull(fragment(activity).getHomeViewModel().recentFiles.value)
    }

    @Test
    fun navigateToFollowsItsBranches() {
        val activity = launch()
        val fragment = fragment(activity)
        // A DOC type opens MimeTypesActivity and carries the type along as an extra.
        NatureHomeFragment.navigateTo(fragment, "DOC")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MimeTypesActivity::class.java.name, intent.component!!.className)
        assertEquals("DOC", intent.getStringExtra(""))
        // The hidden parameter matches the first branch, the ARouter route.
        assertThrows(HandlerException::class.java) { NatureHomeFragment.navigateTo(fragment, "") }
    }
}
