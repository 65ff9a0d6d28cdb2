// Stand-in for the xm.ark ad core (not served): where and how a worker renders.
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public class AdWorkerParams {
    public INativeAdRenderFactory cusStyleRenderFactory;
    public ViewGroup bannerContainer;
}
