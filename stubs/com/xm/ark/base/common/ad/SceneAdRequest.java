// Stand-in for the xm.ark ad core (not served): the ad slot a worker requests.
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    public final String adProductId;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }
}
