package unnamed

/** Listener of the type 0 batch worker; once loaded, the first timeout may show it. */
class RewardAdListener(private val batchId: String) : SimpleAdListener() {
    override fun onAdLoaded() {
        AdManager.setInterstitialReady(true)
        AdManager.adStatus?.postValue("onAdLoaded")
    }

    override fun onAdFailed(msg: String?) {
        AdManager.adStatus?.postValue("onAdFailed")
    }

    override fun onAdShowed() {
        AdManager.adStatus?.postValue("onAdShowed")
    }

    override fun onAdClosed() {
        AdManager.adStatus?.postValue("onAdClosed")
    }
}
