package unnamed

import android.app.Activity
import androidx.lifecycle.Observer

/** Hands each status posted to AdManager.adStatus to the requester's callback. */
class AdStatusObserver(
    state: Int, private val call: (type: String) -> Unit, adProductId: Int, activity: Activity
) : Observer<String> {
    override fun onChanged(t: String) = call(t)
}
