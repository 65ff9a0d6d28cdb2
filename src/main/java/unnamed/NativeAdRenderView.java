/*
 * Adds its card to the parent as a side effect of construction; the instance holds no reference to
 * the card afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gmiles.cleaner.R;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;

/** A native ad's card, added to its parent. */
public final class NativeAdRenderView implements INativeAdRender {
    public NativeAdRenderView(Context context, ViewGroup parent) {
        // Inflated against parent for its layout params but not attached there, so addView appends
        // it exactly once, after the existing children.
        parent.addView(LayoutInflater.from(context).inflate(R.layout.native_ad_render, parent, false));
    }
}
