// Stand-in for the xm.ark ad core (not served): a native ad's view.
package com.xm.ark.adcore.ad.view.style;

public interface INativeAdRender {
}
