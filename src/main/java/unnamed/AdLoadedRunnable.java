/*
 * Tells an ad request's listener that its ad has loaded; when the request has a load record and a
 * loaded loader, it first appends the loader's source type, the request label, weight, record
 * summary and position id to that record.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

public final class AdLoadedRunnable implements Runnable {

    public final AdLoadRequest target;

    @Override
    public final void run() {
        AdLoadRequest adLoadRequest = this.target;
        // Record lines are written only when both the record and a loaded loader exist.
        if (adLoadRequest.loadRecord != null) {
            AdLoader adLoader = adLoadRequest.getLoadedAdLoader();
            if (adLoader != null) {
                adLoadRequest.loadRecord.append(StringHelper.decode("") + adLoader.getSource().getSourceType());
                adLoadRequest.loadRecord.append(StringHelper.decode("") + adLoadRequest.label);
                adLoadRequest.loadRecord.append(StringHelper.decode("") + adLoader.getWeightL());
                adLoadRequest.loadRecord.append(StringHelper.decode("") + adLoadRequest.loadRecord.getSummary());
                adLoadRequest.loadRecord.append(StringHelper.decode("") + adLoader.getPositionId());
            }
        }

        AdLoader showAdLoader = adLoadRequest.getLoadedAdLoader();
        if (showAdLoader != null) {
            showAdLoader.getPositionId();
        }
        StringHelper.decode("");
        StringHelper.decode("");

        // With no listener the run ends without notifying anyone.
        IAdListener listener = adLoadRequest.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public AdLoadedRunnable(AdLoadRequest adLoadRequest) {
        this.target = adLoadRequest;
    }

}
