package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;
import com.xm.ark.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One ad source's loader in a chain of sources; on failure the next source is tried. */
public class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;
    public KsInterstitialAd.AdInteractionListener interactionListener;
    public IAdListener adListener;
    public Runnable nextLoader;
    public Map<String, Object> mediaExtraInfo;
    public final List<String> failures = new ArrayList<>();
    public int clicks;

    public void loadNext() {
        if (nextLoader != null) nextLoader.run();
    }

    public void loadFailStat(String msg) {
        failures.add(msg);
    }

    /** This loader sets no timeout of its own, so there is nothing to check. */
    public void checkTimeOut() {
    }

    public void handleMediaExtraInfo(Map<String, Object> info) {
        mediaExtraInfo = info;
    }

    public void recordAdClick() {
        clicks++;
    }
}
