// Stand-in for the xm.ark ad core (not served): a loaded native ad.
package com.xm.ark.adcore.ad.data.result;

public class NativeAd {
}
