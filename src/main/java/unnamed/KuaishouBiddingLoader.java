/*
 * Requests an ad bid through KsAdSDK. loadAfterInit gets a bid token from the SDK's load manager
 * and sends it with the position id, either as a JSON POST through Volley or as a protobuf
 * request. It then hands the first returned bid to onBiddingResult, and posts each failure to the
 * UI thread as a BiddingFailRunnable. The stored bidResponseJson feeds back into
 * buildSceneBuilder, so scenes built after a successful bid carry that response. reportWinNotice
 * and reportLossNotice substitute prices into the saved notice URLs and send GET requests, while
 * setAdvertisersEvent and applyPlacementRequestId copy ad details into the statistics bean.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class KuaishouBiddingLoader extends BiddingAdLoader {

    /**
     * JSON form of the rewritten winning bid response; it is set in onSuccess and read by
     * buildSceneBuilder, which attaches it only when non-empty.
     */
    public String bidResponseJson;

    public KuaishouBiddingLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    @Override
    public void loadAfterInit() {
        // Outside bidding mode the ad loads directly and none of the token or request logic below
        // runs.
        if (!isBiddingMode()) {
            loadWithoutBidding();
            return;
        }
        String token = null;
        if (KsAdSDK.getLoadManager() != null) {
            token = KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
        }
        // A null or empty token, including when the load manager is null, ends the attempt with
        // code 504 on the UI thread, and no request is sent.
        if (TextUtils.isEmpty(token)) {
            String code = String.valueOf(504);
            String message = StringHelper.decode("");
            ThreadUtils.runInUIThread(new BiddingFailRunnable(this, code, message));
            return;
        }
        BaseNetController controller = BiddingControllerHolder.INSTANCE.getController();

        String positionId = this.positionId;
        String ip = this.ip;
        ICommonRequestListener listener = new ICommonRequestListener() {

            @Override
            public void onFail(String msg) {
                String code = String.valueOf(510);
                ThreadUtils.runInUIThread(new BiddingFailRunnable(KuaishouBiddingLoader.this, code, msg));
            }

            @Override
            public void onSuccess(Object obj) {
                KuaiShouS2SBiddingBean.Resp resp = (KuaiShouS2SBiddingBean.Resp) obj;
                KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                String code = String.valueOf(ksOriginResponse.getResult());
                String errorMsg = ksOriginResponse.getErrorMsg();
                List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                // Two labelled blocks steer control. break handled skips the failure report after
                // a bid is accepted. break failed, or falling out of the checks, reaches the
                // failure report with code and errorMsg as they stand at that point.
                handled:
                {
                    failed:
                    {
                        // A bid is accepted only when result is 1 and the bid list is non-empty,
                        // and only the first bid is used. For example, result 1 with no bids falls
                        // through to the failure report with code '1' and the server's errorMsg.
                        if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                                String winNoticeUrl = adBids.getWinNoticeUrl();
                                long ecpm = adBids.getEcpm();
                                // The ecpm value is written into the win notice URL before the URL
                                // is stored in the rebuilt response and passed to onBiddingResult.
                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    winNoticeUrl = winNoticeUrl.replace(StringHelper.decode(""), String.valueOf(ecpm));
                                }
                                try {
                                    // Bid 0 is rebuilt with bidEcpm set to ecpm and the updated
                                    // win URL, and the whole response is printed to JSON; that
                                    // JSON is what buildSceneBuilder later attaches to the scene.
                                    KuaiShouS2SBiddingBean.KsOriginResponse build = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                    KuaishouBiddingLoader.this.bidResponseJson = JsonFormat.printToString(build);
                                    // The price is ecpm divided by 100, so an ecpm of 1250 gives
                                    // 12.5.
                                    Double price = Double.valueOf(((double) adBids.getEcpm()) / 100.0d);
                                    KuaishouBiddingLoader kuaishouBiddingLoader = KuaishouBiddingLoader.this;
                                    kuaishouBiddingLoader.onBiddingResult(kuaishouBiddingLoader.bidResponseJson, price, winNoticeUrl, adBids.getLossNoticeUrl());
                                } catch (Exception unused) {
                                    code = String.valueOf(512);
                                    errorMsg = StringHelper.decode("");
                                    break failed;
                                }
                                break handled;
                            }
                        }
                    }
                    // Fallbacks for the failure report: an empty code becomes 512 and an empty
                    // errorMsg becomes a fixed message.
                    String failCode = TextUtils.isEmpty(code) ? String.valueOf(512) : code;
                    String failMsg = TextUtils.isEmpty(errorMsg) ? StringHelper.decode("") : errorMsg;
                    ThreadUtils.runInUIThread(new BiddingFailRunnable(KuaishouBiddingLoader.this, failCode, failMsg));
                }
            }
        };

        // requireNonNull throws NullPointerException if the holder returns no controller, before
        // either request path starts; the protobuf path reads the controller's mContext.
        Objects.requireNonNull(controller);
        // BiddingConfig chooses between a direct JSON POST and a protobuf request to a URL built
        // by NetSeverUtils.
        if (BiddingConfig.getInstance().useDirectBidding()) {
            Objects.requireNonNull(BiddingConfig.getInstance());
            GlobalConfigBean globalConfigBean = GlobalConfigStore.getGlobalConfig();
            // Without a global config, the media id is sent as an empty string.
            String mediaId = globalConfigBean != null ? globalConfigBean.ksMediaId : "";
            String url = StringHelper.decode("");
            try {
                // The body holds the media id, ip and token at the top level, plus an array
                // holding one impression object that carries the position id and the number 1.
                JSONObject requestJson = new JSONObject();
                requestJson.put(StringHelper.decode(""), mediaId);
                requestJson.put(StringHelper.decode(""), ip);
                requestJson.put(StringHelper.decode(""), token);
                JSONArray impArray = new JSONArray();
                JSONObject impJson = new JSONObject();
                impJson.put(StringHelper.decode(""), positionId);
                impJson.put(StringHelper.decode(""), 1);
                impArray.put(0, impJson);
                requestJson.put(StringHelper.decode(""), impArray);
                StringHelper.decode("");
                StringHelper.decode("");
                StringHelper.decode("");
                StringHelper.decode("");
                StringHelper.decode("");
                StringHelper.decode("");
                requestJson.toString();
                StringHelper.decode("");
                StringHelper.decode("");
                // The request goes onto the shared Volley queue, and both its response and error
                // handlers are built with the same listener and URL.
                NetWorker.getRequestQueue(AdConfigManager.getContext()).add(new JsonObjectRequest(Request.Method.POST, url, requestJson, new DirectBidResponseListener(url, listener), new DirectBidErrorListener(url, listener)));
            } catch (Exception e) {
                listener.onFail(e.getMessage());
            }
        } else {
            // positionId must parse as a long; otherwise Long.parseLong throws
            // NumberFormatException, which this path does not catch, and buildSceneBuilder parses
            // it the same way.
            KuaiShouS2SBiddingBean.Req.Builder addAdImpInfo = KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(ProtobufUtils.toNonNullString(token)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(positionId)).build());
            ((ProtobufNetRequest) ProtobufNetRequest.requestBuilder(controller.mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).RequestProtobuf(addAdImpInfo.build()).Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringHelper.decode(""), StringHelper.decode(""))).Method(1).Success(new ProtoBidSuccessListener(listener)).Fail(new ProtoBidFailListener(listener)).build()).request();
        }
    }

    /**
     * The task runs only when the SDK's load manager exists; otherwise the loader moves on to the
     * next one, records a load failure and the task never runs.
     */
    public void runIfSdkReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringHelper.decode(""));
            return;
        }
        runnable.run();
    }

    @Override
    public void reportWinNotice() {
        // Nothing is reported while no win notice URL is held.
        String noticeUrl = this.winNoticeUrl;
        if (noticeUrl != null) {
            String sourceType = this.rivalLoader.getSource().getSourceType();
            int type;
            // type is 1 when the rival's source type matches one specific value and 2 otherwise,
            // and a source name is chosen only for type 2.
            if (sourceType.equals(StringHelper.decode(""))) {
                type = 1;
            } else {
                type = 2;
            }
            String sourceName = StringHelper.decode("");
            if (type == 2) {
                int c = -1;
                // The hashCode switch followed by equals maps three known source types to c = 0, 1
                // or 2. Any other type, or a hash match whose equals fails, leaves c at -1 and
                // takes the fallback name in the c != 2 branch.
                int hashCode = sourceType.hashCode();
                if (hashCode != 67034) {
                    if (hashCode != 70423) {
                        if (hashCode == 93498907 && sourceType.equals(StringHelper.decode(""))) {
                            c = 2;
                        }
                    } else if (sourceType.equals(StringHelper.decode(""))) {
                        c = 1;
                    }
                } else if (sourceType.equals(StringHelper.decode(""))) {
                    c = 0;
                }
                if (c == 0) {
                    sourceName = StringHelper.decode("");
                } else if (c == 1) {
                    sourceName = StringHelper.decode("");
                } else if (c != 2) {
                    sourceName = StringHelper.decode("");
                } else {
                    sourceName = StringHelper.decode("");
                }
            }
            // Three substrings of the URL are replaced in turn with the rival's ecpm, the type (1
            // or 2) and the source name, and the result is sent as a GET.
            String replace = noticeUrl.replace(StringHelper.decode(""), String.valueOf(this.rivalEcpm)).replace(StringHelper.decode(""), String.valueOf(type)).replace(StringHelper.decode(""), sourceName);
            StringHelper.decode("");
            StringHelper.decode("");
            StringHelper.decode("");
            StringHelper.decode("");
            ((GETNetRequest) GETNetRequest.requestBuilder(AdConfigManager.getContext()).Url(replace).Success(new WinNoticeSuccessListener(this)).Fail(new WinNoticeFailListener(this)).build()).request();
        }
    }

    @Override
    public void reportLossNotice() {
        // Two substrings of the loss URL are replaced with this loader's ecpm from
        // getEcpmByProperty and with secondPrice before the GET is sent; without a loss URL
        // nothing happens.
        if (this.lossNoticeUrl != null) {
            StringHelper.decode("");
            StringHelper.decode("");
            getEcpmByProperty();
            String replace = this.lossNoticeUrl.replace(StringHelper.decode(""), String.valueOf(getEcpmByProperty())).replace(StringHelper.decode(""), String.valueOf(this.secondPrice));
            StringHelper.decode("");
            StringHelper.decode("");
            ((GETNetRequest) GETNetRequest.requestBuilder(AdConfigManager.getContext()).Url(replace).Success(new LossNoticeSuccessListener(this)).Fail(new LossNoticeFailListener(this)).build()).request();
        }
    }

    @Override
    public void setAdvertisersEvent() {
        AdInfo adInfo;
        try {
            // A null result ends the method quietly; any Throwable while fetching or casting the
            // advertiser info is printed and also ends it.
            adInfo = (AdInfo) getAdvertisersInformation();
            if (adInfo == null) {
                return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            StringHelper.decode("");
            return;
        }
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        if (adBaseInfo != null) {
            // With an app name present, the bean gets the app name, developer and package; without
            // one, the product name stands in as the app name. The description is set in both
            // cases.
            if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                this.mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                this.mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                this.mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                this.mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            this.mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
    }

    public void applyPlacementRequestId(Map<String, Object> map) {
        if (map != null) {
            // Only a non-null value is recorded, through toString; a null map or a missing key
            // leaves the bean unchanged.
            Object obj = map.get(StringHelper.decode(""));
            if (obj != null) {
                this.mStatisticsAdBean.setPlacementRequestId(obj.toString());
            }
        }
    }

    public KsScene.Builder buildSceneBuilder() {
        // The scene is keyed by positionId parsed as a long and carries the reward callback user
        // id and extra data in a map. It also carries the stored bid JSON once a bid has
        // succeeded, so the same builder serves the token request and later scenes.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.positionId));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(StringHelper.decode(""), makeRewardCallbackUserid());
        hashMap.put(StringHelper.decode(""), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(hashMap);
        if (!TextUtils.isEmpty(this.bidResponseJson)) {
            builder.setBidResponse(this.bidResponseJson);
        }
        return builder;
    }

    @Override
    public boolean isSupportC2s() {
        return true;
    }
}
