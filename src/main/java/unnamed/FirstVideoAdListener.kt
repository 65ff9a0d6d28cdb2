package unnamed

/** Listener of the type 1 first video worker (the mapped slot). */
class FirstVideoAdListener(private val adProductId: String) : SimpleAdListener() {
    override fun onAdLoaded() {
        AdManager.adStatus?.postValue("onAdLoaded")
    }

    override fun onAdFailed(msg: String?) {
        AdManager.adStatus?.postValue("onAdFailed")
    }
}
