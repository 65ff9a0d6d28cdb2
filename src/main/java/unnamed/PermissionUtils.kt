/*
 * Checks and requests runtime permissions through the Activity Result API, registering a one-shot
 * launcher for each request.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

object PermissionUtils {
    fun isGranted(context: Context, permissions: Array<String>): Boolean =
        permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    /** Asks for [AppPermissions.REQUIRED]; [callback] runs only once all of them are granted. */
    fun request(context: Context, callback: (Boolean) -> Unit) {
        // Any context that is not a ComponentActivity returns at once, and the callback never
        // runs.
        val activity = context as? ComponentActivity ?: return
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registered on the registry directly, without a lifecycle owner, so it can be called
        // after the activity has started.
        launcher = activity.activityResultRegistry.register(
            "required_permissions", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An empty result, as on a cancelled prompt, or any denial runs nothing, so callback
            // never receives false.
            if (result.isNotEmpty() && result.values.all { it }) callback(true)
        }
        launcher.launch(AppPermissions.REQUIRED)
    }
}
