/*
 * Listens to the main video worker created by loadVideoAd. It updates AdManager's video flags and
 * price and posts each status name to the shared LiveData.
 */
package unnamed

import com.xm.ark.adcore.core.bean.ErrorInfo

class VideoAdListener(private val adProductId: String) : SimpleAdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Reads ecpm from the worker that AdManager holds at callback time. If loadVideoAd has
        // since replaced that worker, the newer worker's value is read.
        AdManager.rewardVideoWorker_?.oOo00000()?.ecpm?.let {
            AdManager.price = it
        }
        AdManager.isVideoLoaded = true

        AdManager.adStatus?.postValue("onAdLoaded")
    }

    override fun onAdFailed(msg: String) {
        super.onAdFailed(msg)
        AdManager.isVideoFailed = true
        AdManager.adStatus?.postValue("onAdFailed")
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // A show or a failed show sets isAdBlocked, which stops both handleAdTimeout branches
        // until the next loadVideoAd.
        AdManager.setAdBlocked(true)
        AdManager.isVideoShown = true
        AdManager.setInterstitialShown(true)
        AdManager.adStatus?.postValue("onAdShowed")
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo) {
        super.onAdShowFailed(errorInfo)
        AdManager.setAdBlocked(true)
        AdManager.adStatus?.postValue("onAdShowFailed")
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        AdManager.setAdBlocked(true)
        AdManager.adStatus?.postValue("onAdShowFailed")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        AdManager.adStatus?.postValue("onAdClosed")
    }

    override fun onVideoFinish() {
        super.onVideoFinish()
        AdManager.adStatus?.postValue("onVideoFinish")
    }
}
