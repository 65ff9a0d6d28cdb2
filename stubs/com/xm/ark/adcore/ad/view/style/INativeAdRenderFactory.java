// Stand-in for the xm.ark ad core (not served): makes the view of a native ad in its parent.
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int resId, Context context, ViewGroup parent, NativeAd nativeAd);
}
