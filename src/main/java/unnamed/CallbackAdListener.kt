/*
 * Forwards each status of the banner worker to the callback given to loadBannerAd, as the method
 * name. A successful show also sets AdManager.isBannerShown, after which showBanner and
 * showBannerAd skip.
 */
package unnamed

import com.xm.ark.adcore.core.bean.ErrorInfo

/**
 * 通过回调函数通知广告状态
 * */
class CallbackAdListener(private val callback: (type: String) -> Unit) : SimpleAdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        callback("onAdLoaded")
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        callback("onAdFailed")
    }

    override fun onAdShowed() {
        super.onAdShowed()
        AdManager.isBannerShown = true
        callback("onAdShowed")
    }

    /**
     * Only this overload also disables the mode-0 timeout shows in AdManager.
     */
    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        super.onAdShowFailed(errorInfo)
        AdManager.setRewardDisabled(true)
        callback("onAdShowFailed")
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        callback("onAdShowFailed")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        callback("onAdClosed")
    }

}
