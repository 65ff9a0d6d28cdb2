// Stand-in for the xm.ark ad core (not served): its WebView; an added JS interface is named after its class.
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.webkit.WebView;

public class ObservableWebView extends WebView {
    public ObservableWebView(Context context) {
        super(context);
    }

    public void addJavascriptInterface(Object jsInterface) {
        addJavascriptInterface(jsInterface, jsInterface.getClass().getSimpleName());
    }
}
