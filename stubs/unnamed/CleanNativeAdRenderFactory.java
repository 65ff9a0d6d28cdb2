// Temporary stand-in for issue 8's src/main/java/unnamed/CleanNativeAdRenderFactory (delete when that merges).
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class CleanNativeAdRenderFactory implements INativeAdRenderFactory {
    public static final CleanNativeAdRenderFactory INSTANCE = new CleanNativeAdRenderFactory();

    @Override
    public INativeAdRender getNativeAdRender(int resId, Context context, ViewGroup parent, NativeAd nativeAd) {
        return null;
    }
}
