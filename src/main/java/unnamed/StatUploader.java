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
        startTime = SystemClock.elapsedRealtime();
    }

    public void upload(List<Stat> statList) {
        if (statList == null || statList.isEmpty()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        JSONObject body = CommonUtils.buildStatBody(statList, startTime);
        if (body == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        ((StatCacheNetController) netController).uploadStats(body);
        for (int i = 0; i < 10; i++) {}
    }
}
