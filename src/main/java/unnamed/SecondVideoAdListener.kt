package unnamed

/** Listener of the type 1 second video worker: loaded enables it, closed stops the type 1 timeout. */
class SecondVideoAdListener(private val adProductId: String) : SimpleAdListener() {
    override fun onAdLoaded() {
        AdManager.setSecondAdEnabled(true)
        AdManager.adStatus?.postValue("onAdLoaded")
    }

    override fun onAdShowed() {
        AdManager.adStatus?.postValue("onAdShowed")
    }

    override fun onAdClosed() {
        AdManager.setSecondAdClosed(true)
        AdManager.adStatus?.postValue("onAdClosed")
    }
}
