// Stand-in for the Kuaishou ad SDK (not served): the load callbacks.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }
}
