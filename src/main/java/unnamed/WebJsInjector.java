/*
 * A LiveData-style observer that, when the value 3 arrives and the top activity is the common web
 * view activity, adds a CustomWebInterface bound to that activity to its web view.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.gmiles.cleaner.web.CustomWebInterface;
import com.luoli.clean_wx.R;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.web.CommonWebViewActivity;

/**
 * JS注入者
 */
public final class WebJsInjector implements Observer {

    /**
     * message 为 3 时向顶层网页注入 JS 接口
     */
    @Override
    public final void onChanged(Object message) {
        // The value must be an Integer: another type throws ClassCastException, and null throws
        // NullPointerException.
        if (((Integer) message).equals(3)) {
            Activity topActivity = ActivityUtils.getTopActivity();
            if (topActivity instanceof CommonWebViewActivity) {
                // The web view is looked up by id in the top activity's current layout.
                ObservableWebView contentView = topActivity.findViewById(R.id.swipe_target);
                contentView.addJavascriptInterface(new CustomWebInterface(topActivity));
            }
        }
    }

    /**
     * A single shared instance, so the same observer object can be registered and removed.
     */
    public static final WebJsInjector INSTANCE = new WebJsInjector();

}
