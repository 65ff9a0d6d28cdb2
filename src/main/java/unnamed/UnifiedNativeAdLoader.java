/*
 * Loads one native ad through the qq.e unified native SDK, wraps it for display, and reports
 * results back through the base loader's listener, eCPM and statistics hooks. loadAd builds a
 * callback, picks the constructor with or without a bid token, and requests a single ad. The
 * loaded data is kept in unifiedAdData. Show, resume, destroy, win and loss notification and
 * advertiser-info calls all read it later, so they skip their work or throw until a load has
 * succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

public class UnifiedNativeAdLoader extends NativeAdLoader {

    /**
     * Set only by a non-empty load result; it stays null after an empty or failed load.
     */
    public NativeUnifiedADData unifiedAdData;

    public UnifiedNativeAdLoader(Context ctx, AdSource tfSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, tfSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void loadAd() {
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // An empty result is treated as no fill: the next source is tried without
                // recording a failure or calling the listener.
                if (list.isEmpty()) {
                    loadNext();
                    return;
                }
                unifiedAdData = list.get(0);
                // Price, price level and extra info are copied to the base loader before the ad is
                // wrapped.
                updateEcpm(getUnifiedAdData(UnifiedNativeAdLoader.this).getECPM(), getUnifiedAdData(UnifiedNativeAdLoader.this).getECPMLevel());
                updateExtraInfo(getUnifiedAdData(UnifiedNativeAdLoader.this).getExtraInfo());

                VideoOption videoOption = null;
                int currentMutedConfig = mutedConfig;
                // A mutedConfig of 0 leaves videoOption null. A value of 1 mutes both autoplay and
                // the detail page, and any other nonzero value unmutes both.
                if (currentMutedConfig != 0) {
                    boolean muted = getMutedConfig(UnifiedNativeAdLoader.this) == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(muted)
                            .setDetailPageMuted(muted)
                            .build();
                }
                NativeUnifiedADData adData = getUnifiedAdData(UnifiedNativeAdLoader.this);
                String currentSceneAdId = sceneAdId;
                String sourceType = getSource().getSourceType();
                String currentPositionId = positionId;
                IAdListener currentAdListener = adListener;
                nativeAdData = new UnifiedNativeAd(adData,
                        videoOption, currentSceneAdId, sourceType, currentPositionId, currentAdListener);
                // loadSucceed is set before the listener is called, so the loader already counts
                // as loaded inside onAdLoaded.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Records the failure with code 3 and moves on to the next source, then reports
                // the error code and message joined together as the failure statistic.
                recordLoadResult("", 0, 3);

                StringDecoder.decode("");
                adError.getErrorCode();
                StringDecoder.decode("");
                adError.getErrorMsg();
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }
        };

        NativeUnifiedAD adManager = null;
        // A non-empty bid token selects the bidding constructor; a null or empty token uses the
        // plain one.
        if (TextUtils.isEmpty(bidToken)) {
            adManager = new NativeUnifiedAD(application, positionId, listener);
        } else {
            adManager = new NativeUnifiedAD(application, positionId, listener,
                    bidToken);
        }

        // Requests exactly one ad, which is why onADLoaded reads only the first element.
        adManager.loadData(1);
    }

    /**
     * Lets the anonymous callback read the enclosing loader's field.
     */
    public static NativeUnifiedADData getUnifiedAdData(UnifiedNativeAdLoader unifiedNativeAdLoader) {
        NativeUnifiedADData unifiedAdData = unifiedNativeAdLoader.unifiedAdData;
        return unifiedAdData;
    }

    public static int getMutedConfig(UnifiedNativeAdLoader unifiedNativeAdLoader) {
        int i = unifiedNativeAdLoader.mutedConfig;
        return i;
    }

    @Override
    public void doShow(Activity activity) {
        if (nativeAdData != null) {
            // The wrapped listener is installed only when a wrapped ad exists; rendering runs
            // either way.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        renderNativeInteraction(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the loader can be destroyed before any ad has loaded.
        if (unifiedAdData != null) {
            unifiedAdData.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (unifiedAdData != null) {
            unifiedAdData.resume();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    // Reads the ad's internal JSON data through the SDK objects' private fields.
    @Override
    public Object getAdvertisersInformation() throws Throwable {
        Object abstractUnifiedADData = unifiedAdData;
        Object innerAdData = FieldHelp.getField(abstractUnifiedADData, abstractUnifiedADData.getClass(), StringDecoder.decode(""));

        Object adInfo = FieldHelp.getField(innerAdData, innerAdData.getClass(), StringDecoder.decode(""));
        // The last lookup searches the superclass of the second object, and the JSONObject found
        // there is returned. A null unifiedAdData makes the first getClass call throw.
        JSONObject adJson = (JSONObject) FieldHelp.getField(adInfo, adInfo.getClass().getSuperclass(), StringDecoder.decode(""));

        return adJson;
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        for (int i = 0; i < 10; i++) {
        }
        return true;
    }

    @Override
    public void notifyWin() {
        IBidding iBidding = unifiedAdData;
        // Sends the stored winNotificationInfo only when an ad has loaded.
        if (iBidding != null) {
            iBidding.sendWinNotification(winNotificationInfo);
        }
    }

    @Override
    public void notifyLoss(String sourceType, int eCpm) {
        if (unifiedAdData != null) {
            StringDecoder.decode("");
            getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Passes the caller's eCpm and sourceType, with reason 1, to the SDK's loss
            // notification.
            unifiedAdData.sendLossNotification(eCpm, 1, sourceType);
        }
    }

}
