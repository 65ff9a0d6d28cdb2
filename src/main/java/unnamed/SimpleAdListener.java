/*
 * Each body is empty, so any event a subclass does not override is dropped. Subclasses that post
 * status, such as the reward and video listeners, override only their few events.
 */
package unnamed;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/** An IAdListener that ignores every callback; subclasses override the ones they need. */
public class SimpleAdListener implements IAdListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowed() {
    }

    /**
     * The no-argument and ErrorInfo forms are separate callbacks, so catching every show failure
     * means overriding both.
     */
    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onSkippedVideo() {
    }
}
