// Stand-in for the xm.ark ad core (not served): its web page, an ObservableWebView as R.id.swipe_target.
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.os.Bundle;

import com.luoli.clean_wx.R;
import com.xm.ark.adcore.ad.view.ObservableWebView;

public class CommonWebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObservableWebView webView = new ObservableWebView(this);
        webView.setId(R.id.swipe_target);
        setContentView(webView);
    }
}
