// Stand-in for the xm.ark ad core (not served): renders a native ad into a parent.
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int resId, Context context, ViewGroup parent, NativeAd nativeAd);
}
