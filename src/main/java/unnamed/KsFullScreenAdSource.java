/*
 * Serves Kuaishou full-screen video ads as one source in the ad core's bidding chain. startLoading
 * waits for the SDK through runIfSdkReady, then loadFullScreenAd requests an ad and keeps the
 * first result in fullScreenVideoAd. On failure it hands over to the next source with loadNext and
 * records the failure. doShow needs a loaded ad: it attaches a listener that forwards playback
 * events to adListener, then plays the ad. getAdvertisersInformation reads the same held ad
 * through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenAdSource extends KuaishouBiddingLoader {
    /**
     * Stays null until a load succeeds; doShow and getAdvertisersInformation depend on it being
     * set.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;

    public KsFullScreenAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String platformId) {
        super(context, adSource, adPositionItem, adListener, adWorkerParams, platformId);
    }

    private void loadFullScreenAd() {
        // The request scene comes from the base loader's buildSceneBuilder.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(),
                new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        StringHelper.decode("");
                        StringHelper.decode("");
                        // On a load error the next source is tried first, then the failure is
                        // recorded with the error code and message joined into one text.
                        loadNext();
                        loadFailStat(TextHelper.newBuilder(code).append(StringHelper.decode("")).append(msg).toString());
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        StringHelper.decode("");
                        // Only the first ad of a non-empty list whose first item is not null is
                        // used; an empty, null or null-headed list counts as a failure.
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            fullScreenVideoAd = list.get(0);
                            applyPlacementRequestId(fullScreenVideoAd.getMediaExtraInfo());
                            // The eCPM is divided by 100 before it is stored, so 1500 becomes
                            // 15.0; a zero or negative eCPM leaves the current price unchanged.
                            if (fullScreenVideoAd.getECPM() > 0) {
                                setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM() / 100.0);
                            }
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            loadNext();
                            for (int i = 0; i < 10; i++) {
                            }
                            loadFailStat(StringHelper.decode(""));
                        }
                    }

                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                    }
                });
    }

    @Override
    public void doShow(Activity activity) {
        // Nothing is shown when no ad is loaded, when the ad reports it is no longer enabled, or
        // when the activity is null.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // A new interaction listener replaces any earlier one on each show, so events go to
            // the current adListener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    StringHelper.decode("");
                    for (int i = 0; i < 10; i++) {
                    }
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    StringHelper.decode("");
                    if (adListener != null) {
                        for (int i = 0; i < 10; i++) {
                        }
                        // Closing the page is reported as a finished reward followed by a close,
                        // in that order.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    if (67108864L > TextHelper.toLong("", "")) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    StringHelper.decode("");
                    if (adListener != null) {
                        for (int i = 0; i < 10; i++) {
                        }
                        adListener.onAdShowed();
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    StringHelper.decode("");
                    if (adListener != null) {
                        // End of playback is reported as video finished; the close and reward are
                        // reported only when the page is dismissed.
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    StringHelper.decode("");
                    for (int i = 0; i < 10; i++) {
                    }
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                }
            });
            // The video is always requested in portrait.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            int mutedConfig = this.mutedConfig;
            // A mutedConfig of 0 keeps the SDK's default sound; 1 turns sound off, and any other
            // value turns it on.
            if (mutedConfig != 0) {
                playConfig.setVideoSoundEnable(mutedConfig != 1);
            }
            // Playing starts only after the listener and config are set, so the start and click
            // events reach adListener.
            fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        return type;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the SDK ad object by reflection. This throws if no ad is loaded
        // or if the field does not exist, and the Throwable goes to the caller.
        Field adField = fullScreenVideoAd.getClass().getDeclaredField(StringHelper.decode(""));
        adField.setAccessible(true);
        AdInfo adInfo = ((AdInfo) adField.get(fullScreenVideoAd));
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        for (int i = 0; i < 10; i++) {
        }
        return true;
    }

    @Override
    public void startLoading() {
        // Loading is deferred until the SDK is ready; the method reference lets runIfSdkReady run
        // loadFullScreenAd later.
        runIfSdkReady(this::loadFullScreenAd);
    }
}
