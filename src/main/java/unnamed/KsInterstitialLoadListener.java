/*
 * Receives interstitial load callbacks for a KsInterstitialLoader. An error or an empty result
 * calls loadNext and records a load failure. A successful load stores the first ad on the holder
 * and attaches an interaction listener that forwards clicks, shows, dismissals and skips to the
 * holder's adListener. It then reports onAdLoaded.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

public class KsInterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    public final KsInterstitialLoader adHolder;

    public KsInterstitialLoadListener(KsInterstitialLoader adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onError(int code, String msg) {
        // loadNext runs before the failure is recorded. The recorded message joins the error info
        // for the code with the message passed in.
        adHolder.loadNext();
        adHolder.loadFailStat(LogUtils.getErrorInfo(code).append(StringDecoder.decode("")).append(msg).toString());
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
        adHolder.checkTimeOut();

        // A null or empty list is treated as a failure, like onError but with no error code.
        if (list == null || list.size() == 0) {
            adHolder.loadNext();
            adHolder.loadFailStat(StringDecoder.decode(""));
            return;
        }

        // Only the first ad is kept, and any further ads in the list are ignored.
        adHolder.interstitialAd = list.get(0);
        adHolder.handleMediaExtraInfo(adHolder.interstitialAd.getMediaExtraInfo());

        adHolder.interactionListener = new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                adHolder.recordAdClick();
                IAdListener iAdListener = adHolder.adListener;
                if (iAdListener != null) {
                    iAdListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (adHolder.adListener != null) {
                    adHolder.adListener.onAdShowed();
                }
            }

            @Override
            public void onPageDismiss() {
                // Closing is reported on page dismissal, because this listener's onAdClosed below
                // does nothing.
                if (adHolder.adListener != null) {
                    adHolder.adListener.onAdClosed();
                }
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onSkippedAd() {
                IAdListener iAdListener = adHolder.adListener;
                if (iAdListener != null) {
                    iAdListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
            }
        };

        // The listener is attached before onAdLoaded is reported, so the ad already forwards its
        // events once listeners learn it is ready.
        adHolder.interstitialAd.setAdInteractionListener(adHolder.interactionListener);

        if (adHolder.adListener != null) {
            adHolder.adListener.onAdLoaded();
        }
    }
}
