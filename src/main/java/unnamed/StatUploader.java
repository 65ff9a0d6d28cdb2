/*
 * Builds one JSON body from a batch of cached stats, together with the elapsed-realtime value
 * captured at construction, and sends it through the network controller. A null or empty batch, or
 * a body that cannot be built, means no request is made.
 */
package unnamed;

import android.os.SystemClock;

import com.xm.ark.statistics.cache.net.StatCacheNetController;
import com.xm.ark.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatUploader {
    public final StatNetApi netController;
    public final long startTime;

    public StatUploader(StatNetApi netController) {
        this.netController = netController;
        // elapsedRealtime counts from boot and is not changed by wall-clock adjustments.
        startTime = SystemClock.elapsedRealtime();
    }

    public void upload(List<Stat> statList) {
        if (statList == null || statList.isEmpty()) {
            return;
        }

        JSONObject body = CommonUtils.buildStatBody(statList, startTime);
        if (body == null) {
            return;
        }

        ((StatCacheNetController) netController).uploadStats(body);
    }
}
