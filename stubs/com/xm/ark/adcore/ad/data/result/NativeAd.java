// Stand-in for the xm.ark ad core (not served): a loaded native ad's texts.
package com.xm.ark.adcore.ad.data.result;

public class NativeAd {
    private final String title;
    private final String description;

    public NativeAd(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
