package unnamed

import android.app.Activity

/** The second timeout of AdManager.requestAd: tells a live requester that the wait is over. */
class OvertimeTask(private val activity: Activity, state: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        AdManager.adStatus?.postValue("onAdTimeout")
    }
}
