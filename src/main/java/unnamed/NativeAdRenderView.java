package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gmiles.cleaner.R;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;

/** A native ad's title and description, in a card added to its parent. */
public final class NativeAdRenderView implements INativeAdRender {
    private final ViewGroup adContainer;

    public NativeAdRenderView(Context context, ViewGroup parent) {
        adContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.native_ad_render, parent, false);
        parent.addView(adContainer);
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    @Override
    public void render(NativeAd nativeAd) {
        ((TextView) adContainer.findViewById(R.id.tv_native_ad_title)).setText(nativeAd.getTitle());
        ((TextView) adContainer.findViewById(R.id.tv_native_ad_desc)).setText(nativeAd.getDescription());
    }
}
