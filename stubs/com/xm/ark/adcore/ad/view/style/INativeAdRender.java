// Stand-in for the xm.ark ad core (not served): a native ad's view.
package com.xm.ark.adcore.ad.view.style;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

public interface INativeAdRender {
    ViewGroup getAdContainer();

    void render(NativeAd nativeAd);
}
