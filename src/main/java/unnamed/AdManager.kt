/*
 * Keeps process-wide ad workers and status flags: AdWorkers for interstitialId, for a batch ID and
 * for a banner, plus first, main and second VideoAdWorkers. loadAds releases the previous round's
 * workers, clears adStatusLiveData and starts new workers for mode 0 or mode 1. requestAd then
 * binds a fresh LiveData to the caller's lifecycle and schedules two timeout tasks. Listener
 * classes write the public flags and post status names to that LiveData, and the show and timeout
 * methods read those flags to decide which worker to call. Because every field is shared, each
 * load resets the flags that timers from earlier requests will read.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.gmiles.base.CommonApp
import com.gmiles.base.ad.style.VideoAdWorker
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

object AdManager {

    val tag get() = "AdUnifiedManager"

    @SuppressLint("StaticFieldLeak")
    private var rewardVideoWorker: VideoAdWorker? = null
    @SuppressLint("StaticFieldLeak")
    private var secondVideoWorker: VideoAdWorker? = null

    val rewardId get() = "40013"

    /**
     * Picks the first ID when the timestamp stored under THE_APP_START_TIMES_2 falls on the
     * current day and the second otherwise. videoId and the mode-1 mapping in loadAds use the same
     * test.
     */
    val splashId get() = if (DateUtils.isSameDay(
            SpStore.getLong("THE_APP_START_TIMES_2"), System.currentTimeMillis()
        )
    ) "1815" else "30032"

    @SuppressLint("StaticFieldLeak")
    private var firstVideoWorker: VideoAdWorker? = null


    val videoId
        get() = if (DateUtils.isSameDay(
                SpStore.getLong("THE_APP_START_TIMES_2"), System.currentTimeMillis()
            )
        ) "1825" else "30031"

    val interstitialId get() = "40010"

    private var isAdBlocked = false

    @SuppressLint("StaticFieldLeak")
    private var interstitialWorker: AdWorker? = null
    @SuppressLint("StaticFieldLeak")
    private var rewardAdWorker: AdWorker? = null
    @SuppressLint("StaticFieldLeak")
    private var bannerAdWorker: AdWorker? = null

    /**
     * VideoAdListener.onAdLoaded sets this and loadVideoAd clears it. handleAdTimeout shows the
     * main video worker only while it is true.
     */
    var isVideoLoaded = false

    /**
     * Holds the ecpm of the main video worker's last load, and keeps its old value when that load
     * reports no ecpm.
     */
    var price = 0.0

    var isVideoFailed = false

    var isVideoShown = false

    var isBannerShown = false

    private var isInterstitialShown = false

    private var isRewardShown = false

    private var cachedPrice = 0.0

    fun setAdBlocked(value: Boolean) {
        isAdBlocked = value
    }

    fun setInterstitialReady(ready: Boolean) {
        isInterstitialReady = ready
    }

    fun setRewardDisabled(value: Boolean) {
        isRewardDisabled = value
    }

    fun setBannerDisabled(value: Boolean) {
        isBannerDisabled = value
    }

    private var isBannerDisabled = false //此广告位是否展示过
    private var isRewardDisabled = false
    private var isSecondAdEnabled = false

    fun setSecondAdEnabled(enabled: Boolean) {
        isSecondAdEnabled = enabled
    }

    private var isFirstVideoClosed = false

    private var isSecondAdClosed = false

    var isAdFailed = false
    private var isAdPaused = false
    private var isInterstitialReady = false
    private var isRewardReady = false
    private var isBannerClosed = false

    private var maxPrice = 0.0
    private var currentAdProductId: String = ""

    fun setSecondAdClosed(value: Boolean) {
        isSecondAdClosed = value
    }

    fun setInterstitialShown(value: Boolean) {
        isInterstitialShown = value
    }

    /**
     * 视频广告
     * */
    val rewardVideoWorker_ get() = rewardVideoWorker


    /**
     * 打开广告位 有回调
     * */
    fun requestAd(
        activity: Activity, adProductId: Int, state: Int, call: (type: String) -> Unit
    ) {
        // Does nothing when the activity is finishing or destroyed, so neither an observer nor a
        // timeout is registered.
        if (activity.isFinishing || activity.isDestroyed) return

        // Only a FragmentActivity yields an owner. For any other Activity, adStatusLiveData is
        // left as it was and no AdStatusObserver is attached, so call is not reached through this
        // path.
        val whichActivity: LifecycleOwner? = when (val target: Any = activity) {
            is Fragment -> target.viewLifecycleOwner
            is FragmentActivity -> target
            else -> null
        }
        whichActivity?.let {
            // A new LiveData is created for each request, so observers from earlier requests stop
            // receiving the statuses that listeners post.
            adStatusLiveData = MutableLiveData()
            adStatusLiveData?.observe(it, AdStatusObserver(state, call, adProductId, activity))
        }

        //超时处理
        HandlerUtils.postDelayed({ handleAdTimeout(activity, state) }, overtime1.times(1000).toLong())
        HandlerUtils.postDelayed(
            OvertimeTask(activity, state),
            overtime2.times(1000).toLong()
        )
    }


    /**
     * 广告超时处理
     * adState 0 -> 原广告 1 -> 视频广告
     * */
    private fun handleAdTimeout(activity: Activity, adType: Int) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // Mode 0 can show both the batch worker and the main video worker in one pass when both
        // flags are set. showAd still returns early while isBannerDisabled is true.
        when (adType) {
            0 -> {
                if (!isAdBlocked && !isRewardDisabled) {
                    if (isInterstitialReady) {
                        showAd(activity, rewardAdWorker)
                    }
                    if (isVideoLoaded) {
                        showAd(activity, rewardVideoWorker)
                    }
                }
            }
            // isAdBlocked is set once a video shows or fails to show, and it stops both calls.
            // Each call also needs isAdPaused to be false.
            1 -> {
                if (!isAdBlocked && !isSecondAdClosed) {
                    if (isVideoLoaded) {
                        if (!isAdPaused) {
                            rewardVideoWorker?.oOoOo0OO(activity)
                        }
                    }
                    if (isSecondAdEnabled) {
                        if (!isAdPaused) {
                            secondVideoWorker?.oOoOo0OO(activity)
                        }
                    }
                }
            }
        }
    }

    /**
     * 广告位拉取
     * */
    fun loadAds(
        batchID: String, videoId: String, adType: Int
    ) {
        // Releases and drops the previous round's workers before new ones are built.
        // interstitialWorker, firstVideoWorker and bannerAdWorker are released only when their own
        // load step replaces them.
        rewardAdWorker?.o0oO0O0O()
        rewardVideoWorker?.o0oO0O0O()
        secondVideoWorker?.o0oO0O0O()
        rewardAdWorker = null
        rewardVideoWorker = null
        secondVideoWorker = null
        // Until requestAd creates a new LiveData, statuses posted by listeners reach a null
        // reference and are dropped.
        adStatusLiveData = null

        when (adType) {
            0 -> {
                //请求 原广告位ID
                loadInterstitialAd(interstitialId)
                // Clears readiness for the new round, so handleAdTimeout does not act on values
                // left from the previous one.
                isInterstitialReady = false
                isRewardReady = false
                isRewardDisabled = false
                val context = CommonApp.getInstance()
                val sceneAdId = SceneAdRequest(batchID)
                rewardAdWorker = AdWorker(
                    context, sceneAdId,
                    AdWorkerParams(), RewardAdListener(batchID)
                )
                rewardAdWorker?.ooooOooO()

                //请求 视频广告位ID
                loadVideoAd(videoId)
            }
            1 -> {
                //根据 videoId 选择第一个视频广告位ID
               currentAdProductId =  when(videoId){
                    "40006"-> {
                        "40014"
                    }
                    "40009"-> {
                        "40015"
                    }

                    "40004",
                    "40005",
                    "40007",-> {
                        (if (DateUtils.isSameDay(
                        SpStore.getLong("THE_APP_START_TIMES_2"), System.currentTimeMillis()
                    )
                ) "40011" else "40012")
                    }
                   else -> ""
                }
                isAdPaused = false
                isInterstitialShown = false
                isRewardShown = false
                val activity = ActivityUtils.getTopActivity()
                activity.let {
                    firstVideoWorker?.o0oO0O0O()
                    firstVideoWorker =currentAdProductId.let { videoId->
                        VideoAdWorker(it, videoId)
                    }

                    firstVideoWorker?.O0OO000(FirstVideoAdListener(currentAdProductId))
                    firstVideoWorker?.ooooOooO()
                }

                //请求 视频广告位ID
                loadVideoAd(batchID)
                // isSecondAdEnabled starts false each round, so handleAdTimeout skips the second
                // worker until setSecondAdEnabled(true) is called.
                isSecondAdEnabled = false
                isFirstVideoClosed = false
                isSecondAdClosed = false
                val activity2 = ActivityUtils.getTopActivity()
                activity2.let {
                    secondVideoWorker = VideoAdWorker(it, videoId)
                    secondVideoWorker?.O0OO000(SecondVideoAdListener(videoId))
                    secondVideoWorker?.ooooOooO()

                }

            }

        }
    }

    /**
     * banner 未展示时展示广告
     * */
    fun showBannerAd(activity: Activity, worker: AdWorker?) {
        // Once CallbackAdListener.onAdShowed sets isBannerShown, later calls do nothing until
        // loadBannerAd clears it.
        if (isBannerShown) return
        worker?.oOoOo0OO(activity)
    }




    /**
     * Both values are read from preferences on every access, so a value saved by setOvertime1
     * applies to the next requestAd.
     */
    private val overtime1: Int
        get() = ConfigStore.getPrefs().getInt("KEY_AD_CONFIG_OVERTIME_1", 5)
    private val overtime2: Int
        get() = ConfigStore.getPrefs().getInt("KEY_AD_CONFIG_OVERTIME_2", 8)

    /**
     * 保存第一个超时时间(秒)
     * */
    fun setOvertime1(value: Int) {
        // The value is in seconds. requestAd multiplies it by 1000, so 3 gives a 3000 ms first
        // timeout.
        ConfigStore.getPrefs().putInt("KEY_AD_CONFIG_OVERTIME_1", value)
    }


    /**
     * LiveData 来回调状态
     * */
    var adStatusLiveData: MutableLiveData<String>? = null
    /**
     * Listeners post through this alias with postValue, so they may post from any thread. When
     * several posts arrive before the main thread runs, the observer sees only the last status.
     */
    val adStatus get() = adStatusLiveData


    /**
     * 获取原广告
     * */
    private fun loadInterstitialAd(adProductId: String) {
        //初始化广告
        isBannerDisabled = false
        // Together with isBannerDisabled just above, these gate showInterstitialAd.
        // VideoAdListener.onAdShowed sets isVideoShown again, and AdStatusListener sets
        // isAdFailed.
        isVideoShown = false
        isAdFailed = false
        interstitialWorker?.o0oO0O0O()
        interstitialWorker = AdWorker(
            CommonApp.getInstance(),
            SceneAdRequest(adProductId), AdWorkerParams(), AdStatusListener(adProductId)
        )
        interstitialWorker?.ooooOooO()
    }

    /**
     * 展示原广告
     * */
    fun showInterstitialAd(activity: Activity, adProductId: String) {
        // Skipped once a main video has shown or this worker's own onAdShowed has fired, until
        // loadInterstitialAd resets both flags.
        if (isVideoShown || isBannerDisabled) {
            return
        }

        interstitialWorker?.oOoOo0OO(activity)
    }

    /**
     * 展示广告
     * */
    fun showAd(activity: Activity, worker: AdWorker?) {
        // Shares the isBannerDisabled gate with showInterstitialAd, so after the interstitial has
        // shown, the mode-0 calls from handleAdTimeout do nothing.
        if (isBannerDisabled) return
        worker?.oOoOo0OO(activity)
    }

    /**
     * 视频广告位加载
     * */
    private fun loadVideoAd(adProductId: String) {
        //初始化广告
        isVideoLoaded = false
        // isAdBlocked is cleared here too, so each new main video reopens the handleAdTimeout
        // paths that an earlier shown or failed video had closed.
        isVideoFailed = false
        isAdBlocked = false
        // Built with whatever Activity is on top at load time, not the one later passed to
        // requestAd.
        rewardVideoWorker = VideoAdWorker(ActivityUtils.getTopActivity(), adProductId)
        rewardVideoWorker?.O0OO000(VideoAdListener(adProductId))
        rewardVideoWorker?.ooooOooO()

    }

    /**
     * 展示 banner 广告
     * */
    private fun showBanner(activity: Activity, adProductId: String) {
        // Runs from the 15-second timer in loadBannerAd, and does nothing if the banner has
        // already shown through CallbackAdListener.
        if (!isBannerClosed && !isBannerShown) {
            bannerAdWorker?.oOoOo0OO(activity)
        }
    }

    /**
     * 获取 banner 广告
     * */
    fun loadBannerAd(
        activity: Activity,
        adProductId: String,
        contentLayout: ViewGroup,
        callback: (type: String) -> Unit
    ) {
        //初始化广告
        isBannerShown = false
        isBannerClosed = false
        bannerAdWorker?.o0oO0O0O()
        bannerAdWorker = AdWorker(
            CommonApp.getInstance(),
            SceneAdRequest(adProductId),
            AdWorkerParams().apply {
                cusStyleRenderFactory = CleanNativeAdRenderFactory.INSTANCE
                bannerContainer = contentLayout
            },
            CallbackAdListener(callback)
        )
        bannerAdWorker?.ooooOooO()
        // Posts showBanner for 15 × 1000 = 15000 ms after loading. Each call to loadBannerAd posts
        // another such timer.
        HandlerUtils.postDelayed({ showBanner(activity, adProductId) },
            15.times(1000).toLong()
        )
    }

}
