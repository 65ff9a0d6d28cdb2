// Stand-in for the xm.ark ad core's video worker (not served): an AdWorker for a video slot.
package com.gmiles.base.ad.style;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class VideoAdWorker extends AdWorker {
    public VideoAdWorker(Activity activity, String adProductId) {
        super(activity, new SceneAdRequest(adProductId), new AdWorkerParams(), null);
    }

    /** Set the listener. */
    public void O0OO000(IAdListener listener) {
        this.listener = listener;
    }
}
