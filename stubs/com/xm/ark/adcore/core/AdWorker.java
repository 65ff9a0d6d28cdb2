// Stand-in for the xm.ark ad core (not served): a load reports loaded (a banner renders into its
// container first), a show reports shown and closed; loaded keeps every worker that loaded.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;

public class AdWorker {
    public static final List<AdWorker> loaded = new ArrayList<>();
    public final SceneAdRequest request;
    public final AdWorkerParams params;
    private final Context context;
    protected IAdListener listener;
    public double ecpm;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    /** Load. */
    public void ooooOooO() {
        loaded.add(this);
        if (params.cusStyleRenderFactory != null && params.bannerContainer != null) {
            params.cusStyleRenderFactory.getNativeAdRender(0, context, params.bannerContainer, null);
        }
        if (listener != null) listener.onAdLoaded();
    }

    /** Show. */
    public void oOoOo0OO(Activity activity) {
        if (listener == null) return;
        listener.onAdShowed();
        listener.onAdClosed();
    }

    /** Destroy: no further callbacks. */
    public void o0oO0O0O() {
        listener = null;
    }

    /** The loaded ad's info. */
    public AdWorker oOo00000() {
        return this;
    }
}
