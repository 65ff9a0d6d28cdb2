/*
 * Singleton check that posts UiNotifyTask to the UI thread only when AdQueueState is not busy and
 * its pending queue holds at least one entry.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;

public final class AdQueueChecker implements Runnable {
    public static final AdQueueChecker INSTANCE = new AdQueueChecker();

    @Override
    public final void run() {
        if (AdQueueState.busy.get() || AdQueueState.pending.size() < 1) return;

        ThreadUtils.runInUIThread(UiNotifyTask.INSTANCE);
    }
}
