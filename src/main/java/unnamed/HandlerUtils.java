/*
 * Runs a task on the main thread after delayMillis, and can be called from any thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {
    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
