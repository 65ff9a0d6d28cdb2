/*
 * Runnable that, when run, passes five loader and worker values as strings to the task's worker,
 * then tells the task's listener the ad loaded.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class AdLoadRunnable implements Runnable {
    /**
     * Set only by the constructor; run reads its loader, worker and listener each time it runs.
     */
    public final AdLoadTask task;

    @Override
    public final void run() {
        AdLoadTask task2 = this.task;
        AdLoader adLoader = task2.getAdLoader();
        AdWorker adWorker = task2.adWorker;
        // The five calls run only when both worker and loader are non-null; otherwise they are
        // skipped.
        if (!(adWorker == null || adLoader == null || adWorker == null)) {
            adWorker.ooo0o(StringHelper.of("") + adLoader.getSource().getSourceType());
            task2.adWorker.ooo0o(StringHelper.of("") + adLoader.getPriorityS());
            task2.adWorker.ooo0o(StringHelper.of("") + adLoader.getWeightL());
            task2.adWorker.ooo0o(StringHelper.of("") + task2.adWorker.Oooo0oO());
            task2.adWorker.ooo0o(StringHelper.of("") + adLoader.getPositionId());
        }
        // Return values below are discarded
        if (adLoader != null) {
            adLoader.getPositionId();
        }
        StringHelper.of("");
        StringHelper.of("");
        IAdListener iAdListener = task2.listener;
        // Fires even when the loader or worker was missing, provided a listener is set.
        if (iAdListener != null) {
            iAdListener.onAdLoaded();
        }
    }

    public AdLoadRunnable(AdLoadTask task2) {
        this.task = task2;
    }
}
