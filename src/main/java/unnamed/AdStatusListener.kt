/*
 * Relays each status of the worker built in loadInterstitialAd to AdManager's LiveData, using the
 * callback's name. A show sets the flag that blocks later showInterstitialAd and showAd calls, and
 * a load failure sets isAdFailed.
 */
package unnamed

import com.xm.ark.adcore.core.bean.ErrorInfo

/**
 * 原广告位的广告回调，通过 LiveData 通知状态
 * */
class AdStatusListener(private val adProductId: String) : SimpleAdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()

        AdManager.adStatus?.postValue("onAdLoaded")

    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        AdManager.isAdFailed = true

        AdManager.adStatus?.postValue("onAdFailed")
    }

    override fun onAdShowed() {
        super.onAdShowed()
        AdManager.setBannerDisabled(true)
        AdManager.adStatus?.postValue("onAdShowed")

    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        AdManager.adStatus?.postValue("onAdShowFailed")
    }

    /**
     * Only this overload also sets the reward-disabled flag, which makes handleAdTimeout skip mode
     * 0.
     */
    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        super.onAdShowFailed(errorInfo)
        AdManager.setRewardDisabled(true)
        AdManager.adStatus?.postValue("onAdShowFailed")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        AdManager.adStatus?.postValue("onAdClosed")
    }
}
