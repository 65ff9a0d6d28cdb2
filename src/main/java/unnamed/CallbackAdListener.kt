package unnamed

import android.os.Build
import com.xm.ark.adcore.core.bean.ErrorInfo

/**
 * 通过回调函数通知广告状态
 * */
class CallbackAdListener(private val callback: (type: String) -> Unit) : SimpleAdListener() {

    /**
     * Reports straight to callback, so it works without the LiveData that requestAd creates.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        callback("onAdLoaded")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        callback("onAdFailed")
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // Set before the callback, so showBanner and showBannerAd skip this banner from then on,
        // even when called inside the callback.
        AdManager.isBannerShown = true
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        callback("onAdShowed")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        super.onAdShowFailed(errorInfo)
        // Only the ErrorInfo overload sets isRewardDisabled; the no-argument overload just
        // reports.
        AdManager.setRewardDisabled(true)
        callback("onAdShowFailed")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        callback("onAdShowFailed")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        callback("onAdClosed")
    }

}
