/*
 * Writes debug-level messages to Logcat under the tag Logger.
 */
package unnamed

import android.util.Log

object Logger {
    @JvmStatic
    fun log(message: String) {
        Log.d("Logger", message)
    }
}
