/*
 * Gives the ad core a NativeAdRenderView for native ads, using one shared stateless instance.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class CleanNativeAdRenderFactory implements INativeAdRenderFactory {
    public static final CleanNativeAdRenderFactory INSTANCE = new CleanNativeAdRenderFactory();

    @Override
    final public INativeAdRender getNativeAdRender(int resId, Context context, ViewGroup parent, final NativeAd nativeAd) {
        // The resource id and the ad are ignored, so each call builds a new render bound only to
        // the given context and parent.
        INativeAdRender render = new NativeAdRenderView(context, parent);
        return render;
    }
}
