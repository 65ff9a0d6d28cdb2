/*
 * Robolectric tests of the cleaner app's click, check and observer handlers, each driven through
 * the real view or callback and checked by its visible effect. Analytics calls land in the static
 * SensorsDataAutoTrackHelper.events list, which every test shares, so it is cleared before each
 * one. A record holds the event name followed by its property key and value pairs.
 */
package unnamed

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.gmiles.base.bean.appinfo.AppInfoBean
import com.gmiles.cleaner.R
import com.gmiles.cleaner.cleanbox.toolpage.fragment.NewHomeToolFragment
import com.gmiles.cleaner.module.home.appmanager.dialog.CleanAPKConfirmDialog
import com.gmiles.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity
import com.gmiles.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity
import com.gmiles.cleaner.web.CustomWebInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.events
import com.xm.ark.adcore.ad.data.result.NativeAd
import com.xm.ark.adcore.web.CommonWebViewActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleanerHandlersTest {
    @Before
    fun clearEvents() = events.clear()

    @Test
    fun duplicatePhotoBackAndEmptyDelete() {
        val activity = Robolectric.buildActivity(DuplicatePhotoActivity::class.java).setup().get()
        // With no photo selected, delete must neither build the confirm dialog nor show any
        // dialog.
        activity.findViewById<View>(R.id.tv_duplicate_delete)!!.performClick()
        assertNull(activity.deleteDialog)
        assertNull(ShadowDialog.getLatestDialog())
        activity.findViewById<View>(R.id.tv_duplicate_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun duplicatePhotoDeleteAsksThenDeletes() {
        val activity = Robolectric.buildActivity(DuplicatePhotoActivity::class.java).setup().get()
        val photo = File(activity.cacheDir, "p.jpg").apply { writeText("x") }
        // A real file in the cache dir lets the test see whether the dialog's OK button actually
        // removes it from disk.
        activity.selectedPhotos.add(photo)
        val delete = activity.findViewById<View>(R.id.tv_duplicate_delete)!!
        delete.performClick()
        val dialog = activity.deleteDialog
        assertTrue(dialog.isShowing)
        assertEquals("Delete the selected photos?", dialog.findViewById<TextView>(R.id.tv_confirm_title)!!.text)
        assertEquals(listOf("app_activity", "activity_name", "重复照片", "activity_state", "点击删除"), events.last())
        // Cancel only hides the dialog and keeps the file. The second delete click reuses the same
        // dialog instance, and OK then deletes the file and empties selectedPhotos.
        dialog.findViewById<View>(R.id.tv_confirm_cancel)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(photo.exists())
        delete.performClick()
        assertSame(dialog, activity.deleteDialog)
        dialog.findViewById<View>(R.id.tv_confirm_ok)!!.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(photo.exists())
        assertTrue(activity.selectedPhotos.isEmpty())
    }

    @Test
    fun deepCleanStartsOnlyWithJunk() {
        val activity = Robolectric.buildActivity(DeepCleanScanActivity::class.java).setup().get()
        // The button is the first child of the content frame. With junkSize 0 a click tracks
        // nothing; with 2048 it resets junkSize to 0 and tracks exactly one event.
        val button = activity.window.decorView.findViewById<View>(android.R.id.content)!!.let { (it as FrameLayout).getChildAt(0) }
        button.performClick()
        assertTrue(events.isEmpty())
        activity.junkSize = 2048
        button.performClick()
        assertEquals(0L, activity.junkSize)
        assertEquals(listOf("app_activity", "activity_name", "深度清理流程", "activity_state", "点击立即清理"), events.single())
    }

    @Test
    fun junkCleanOpensCleanRouteAndReports() {
        // After the main looper runs the posted work, the test expects a toast whose text contains
        // AppRoutes.cleanRoute and one tracked event.
        ARouter.openDebug()
        JunkCleanClickListener.instance.onClick(View(org.robolectric.RuntimeEnvironment.getApplication()))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.getTextOfLatestToast().contains(AppRoutes.cleanRoute))
        assertEquals("垃圾清理", events.single()[2])
    }

    @Test
    fun toolFragmentRefreshesOnChange() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewHomeToolFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The data partition is registered with 100 blocks, 50 free and 25 available. The view is
        // expected to show the 25 available blocks at 4096 bytes each, formatted by the platform
        // Formatter, not the 7 passed to onChanged.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 25)
        ToolFragmentRefreshObserver(fragment).onChanged(7L)
        assertEquals(Formatter.formatFileSize(activity, 25L * 4096), (fragment.requireView() as TextView).text)
    }

    @Test
    fun appSelectMarksTaggedBeanOnly() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val bean = AppInfoBean()
        // The listener writes the checked state into the AppInfoBean kept in the box's tag; the
        // last line checks that a box with no tag can be checked without throwing.
        val box = CheckBox(context).apply { tag = bean; setOnCheckedChangeListener(AppSelectListener.INSTANCE) }
        box.isChecked = true
        assertTrue(bean.isSelect)
        box.isChecked = false
        assertFalse(bean.isSelect)
        CheckBox(context).apply { setOnCheckedChangeListener(AppSelectListener.INSTANCE) }.isChecked = true
    }

    @Test
    fun apkPagerHidesButtonsAtEnds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Three pages: on the first only next is visible, in the middle both are, and on the last
        // only previous is.
        val dialog = CleanAPKConfirmDialog(activity, listOf("a.apk", "b.apk", "c.apk")).apply { show() }
        val previous = CleanAPKConfirmDialog.getPreviousButton(dialog)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(previous.visibility, dialog.nextButton.visibility))
        dialog.nextButton.performClick()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(previous.visibility, dialog.nextButton.visibility))
        dialog.nextButton.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(previous.visibility, dialog.nextButton.visibility))
    }

    @Test
    fun webJsInjectorAddsInterfaceToTopWebPageOnThree() {
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java).setup().get()
        val webView = shadowOf(web.findViewById<android.webkit.WebView>(com.luoli.clean_wx.R.id.swipe_target))
        // A second activity is started over the web page and then destroyed. While it is on top,
        // onChanged(3) adds no interface, and onChanged(2) adds none either; once the web page is
        // on top again, 3 adds a CustomWebInterface bound to that activity.
        val other = Robolectric.buildActivity(Activity::class.java).setup()
        WebJsInjector.INSTANCE.onChanged(3)
        other.pause().stop().destroy()
        WebJsInjector.INSTANCE.onChanged(2)
        assertNull(webView.getJavascriptInterface("CustomWebInterface"))
        WebJsInjector.INSTANCE.onChanged(3)
        assertSame(web, (webView.getJavascriptInterface("CustomWebInterface") as CustomWebInterface).activity)
    }

    @Test
    fun renderFactoryPutsAdViewInParent() {
        val parent = FrameLayout(org.robolectric.RuntimeEnvironment.getApplication())
        // The factory is expected to inflate its view into the given parent, so the title view is
        // found under the parent's first child.
        val render = CleanNativeAdRenderFactory.INSTANCE.getNativeAdRender(0, parent.context, parent, NativeAd())
        assertTrue(render is NativeAdRenderView)
        assertNotNull(parent.getChildAt(0).findViewById<TextView>(R.id.tv_native_ad_title))
    }
}
