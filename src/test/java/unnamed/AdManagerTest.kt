/*
 * Robolectric tests of AdManager's load and show flow. AdWorker.loaded shows which ad slots were
 * requested, and the main looper's virtual clock steps through the delayed shows and timeouts.
 * AdManager's flags and live data are set on the class itself, so tests assign them before acting.
 */
package unnamed

import android.os.Looper.getMainLooper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private fun ids() = AdWorker.loaded.map { it.request.adProductId }
    /**
     * Advances the paused main looper by s seconds of virtual time and runs every task posted for
     * that span.
     */
    private fun idle(s: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(s))

    @Test
    fun loadAdsType0ResetsFlagsAndLoadsThreeSlots() {
        AdManager.adStatusLiveData = MutableLiveData()
        AdManager.isVideoShown = true
        AdManager.isAdFailed = true
        AdWorker.loaded.clear()
        // Type 0 is expected to load the fixed slot 40010 first, then the batch id and the video
        // id. It also clears the shown and failed flags and marks the video as loaded.
        AdManager.loadAds("batch", "vid", 0)
        assertEquals(listOf("40010", "batch", "vid"), ids())
        assertNull(AdManager.adStatus)
        assertFalse(AdManager.isVideoShown || AdManager.isAdFailed)
        assertTrue(AdManager.isVideoLoaded)
    }

    @Test
    fun loadAdsType1MapsTheFirstVideoId() {
        val today = "40004" to "40011"
        // Type 1 picks the first slot from the given video id: 40006 gives 40014, 40009 gives
        // 40015, 40005 gives 40012, 40004 gives 40011, and an unknown id gives an empty id.
        for ((given, first) in listOf("40006" to "40014", "40009" to "40015", "40005" to "40012", today, "x" to "")) {
            // For 40004 the test first stores the current time under THE_APP_START_TIMES_2, so
            // that case runs with a start time of today.
            if (given == "40004") SpStore.putLong("THE_APP_START_TIMES_2", System.currentTimeMillis())
            AdWorker.loaded.clear()
            AdManager.loadAds("batch", given, 1)
            assertEquals(listOf(first, "batch", given), ids())
        }
    }

    @Test
    fun requestAdShowsReadyAdsAtTheTimeoutsFromConfigStore() {
        // With the first timeout set to 2 s, nothing is shown after 1 s and the ad is shown after
        // 2 s; a further 6 s, 8 s in all, brings the timeout report.
        AdManager.setOvertime1(2)
        AdManager.loadAds("batch", "vid", 0)
        val seen = mutableListOf<String>()
        AdManager.requestAd(activity, 1, 0) { seen += it }
        idle(1)
        assertFalse(AdManager.isVideoShown)
        idle(1)
        assertTrue(AdManager.isVideoShown)
        assertEquals(listOf("onAdClosed"), seen)
        idle(6)
        assertEquals(listOf("onAdClosed", "onAdTimeout"), seen)
    }

    @Test
    fun type1TimeoutStopsOnceSecondAdClosedAndFinishingActivityGetsNothing() {
        val seen = mutableListOf<String>()
        AdManager.loadAds("batch", "40006", 1)
        AdManager.requestAd(activity, 1, 1) { seen += it }
        idle(8)
        assertEquals(listOf("onAdClosed", "onAdTimeout"), seen)
        seen.clear()
        AdManager.loadAds("batch", "40006", 1)
        // Once the second ad is marked closed, a type 1 request is expected to report nothing
        // within 5 s. A request from a finishing activity leaves the status null and nothing
        // shown, even after 10 s.
        AdManager.setSecondAdClosed(true)
        AdManager.requestAd(activity, 1, 1) { seen += it }
        idle(5)
        assertEquals(emptyList<String>(), seen)
        AdManager.loadAds("batch", "vid", 0)
        activity.finish()
        AdManager.requestAd(activity, 1, 0) {}
        idle(10)
        assertNull(AdManager.adStatus)
        assertFalse(AdManager.isVideoShown)
    }

    @Test
    fun showsRespectTheFlagsListenersSet() {
        AdManager.loadAds("batch", "vid", 0)
        val posted = mutableListOf<String>()
        AdManager.adStatusLiveData = MutableLiveData<String>().apply { observeForever { posted += it } }
        // A show while isVideoShown is set posts nothing; once the flag is cleared, the same show
        // posts onAdClosed to adStatusLiveData.
        AdManager.isVideoShown = true
        AdManager.showInterstitialAd(activity, "40010")
        idle(0)
        assertEquals(emptyList<String>(), posted)
        AdManager.isVideoShown = false
        AdManager.showInterstitialAd(activity, "40010")
        idle(0)
        assertEquals(listOf("onAdClosed"), posted)
        val seen = mutableListOf<String>()
        val worker = AdWorker(activity, SceneAdRequest("x"), AdWorkerParams(), CallbackAdListener { seen += it })
        // showAd on this worker reports nothing, while two showBannerAd calls, started with
        // isBannerShown false, together report onAdShowed then onAdClosed.
        AdManager.showAd(activity, worker)
        assertEquals(emptyList<String>(), seen)
        AdManager.isBannerShown = false
        AdManager.showBannerAd(activity, worker)
        AdManager.showBannerAd(activity, worker)
        assertEquals(listOf("onAdShowed", "onAdClosed"), seen)
    }

    @Test
    fun bannerRendersIntoContainerAndShowsAfter15sUnlessShown() {
        val container = FrameLayout(activity)
        val seen = mutableListOf<String>()
        AdWorker.loaded.clear()
        // loadBannerAd hands the container and CleanNativeAdRenderFactory to the worker's params
        // and reports onAdLoaded at once. The show then comes by itself 15 s later, and a manual
        // showBannerAd before then still yields just one onAdShowed and one onAdClosed.
        AdManager.loadBannerAd(activity, "banner", container) { seen += it }
        val params = AdWorker.loaded.single().params
        assertSame(container, params.bannerContainer)
        assertSame(CleanNativeAdRenderFactory.INSTANCE, params.cusStyleRenderFactory)
        assertEquals(listOf("onAdLoaded"), seen)
        idle(14)
        assertEquals(1, seen.size)
        idle(1)
        assertEquals(listOf("onAdLoaded", "onAdShowed", "onAdClosed"), seen)
        seen.clear()
        AdManager.loadBannerAd(activity, "banner", container) { seen += it }
        AdManager.showBannerAd(activity, AdWorker.loaded.last())
        idle(15)
        assertEquals(listOf("onAdLoaded", "onAdShowed", "onAdClosed"), seen)
    }
}
