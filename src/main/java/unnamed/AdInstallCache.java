/*
 * Keeps ad clicks on apps that are not yet installed and reports each such app once it shows up as
 * installed. Entries live in a map keyed by package name, restored from MMKV on construction and
 * written back as one JSON string after every check. trackInstallCandidate adds an entry and calls
 * scheduleCleanup, which starts one background HandlerThread and posts reportInstalledAndPrune.
 * Each check drops entries older than three days, reports and drops installed ones, saves, and
 * posts itself again after a minute while entries remain. Map changes happen inside methods
 * synchronized on this instance.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告安装统计处理
 */
public class AdInstallCache {

    public static final String LOG_TAG = StringHelper.decode("");
    public static final String CACHE_KEY;

    static {
        StringHelper.decode("");
        CACHE_KEY = StringHelper.decode("");
    }

    // 最大缓存过期时间默认3天
    private static final long THREE_DAYS_MILLIS = 24 * 60 * 60 * 1000 * 3L;

    /**
     * Created on the first scheduleCleanup call and then reused; every check runs on its looper.
     */
    public DelayedTaskThread delayedThread;
    /**
     * Keyed by package name, so a second click on the same package replaces the earlier entry.
     */
    public final Map<String, AdCacheEntry> adEntries = new HashMap<>();
    public final MMKV storage = CommonUtils.mmkvWithId(StringHelper.decode(""));

    /**
     * A missing or empty stored string, or a null parse result, leaves the map empty.
     */
    public AdInstallCache(CacheTypeToken token) {
        String cacheJson = storage.decodeString(StringHelper.decode("")); // 读取缓存的json数据
        if (TextUtils.isEmpty(cacheJson)) return;
        // Gson needs the full generic type to build map values of the entry class rather than
        // plain maps.
        Type type = new CacheTypeToken(this).getType();
        Map<String, AdCacheEntry> cachedMap = GsonUtils.fromJson(cacheJson, type);
        if (cachedMap != null) {
            adEntries.putAll(cachedMap);
        }
    }

    /**
     * The holder class is initialised by the JVM on the first getInstance call, so exactly one
     * cache is built, lazily.
     */
    public static class InstanceHolder {
        public static final AdInstallCache INSTANCE = new AdInstallCache(null);
    }

    public static AdInstallCache getInstance() {
        AdInstallCache instance = InstanceHolder.INSTANCE;
        return instance;
    }

    public static class DelayedTaskThread extends HandlerThread {

        public static final int DEFAULT_DELAY = 0;
        public Handler handler;
        public final Runnable task; // 任务

        public DelayedTaskThread(Runnable task) {
            super(StringHelper.decode(""));
            this.task = task;
        }

        /**
         * start() must come first because getLooper() waits for the started thread to create its
         * looper; the handler is built once.
         */
        public final void startThread() {
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
        }

        /**
         * Clearing the queue first keeps at most one pending check, so a new post replaces an
         * older delayed one; startThread must have run or handler is null.
         */
        public final void postWithDelay(long delay) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
        }

    }

    /**
     * With DEFAULT_DELAY at 0, a non-empty map gets an immediate check that also cancels any
     * pending one-minute check.
     */
    public final void scheduleCleanup() {
        if (delayedThread == null) {
            // 创建任务
            Runnable task = this::reportInstalledAndPrune;
            // 初始化
            delayedThread = new DelayedTaskThread(task);
            delayedThread.startThread();
        }
        // 触发调度间隔
        if (!adEntries.isEmpty()) {
            StringHelper.decode("");
            delayedThread.postWithDelay(DelayedTaskThread.DEFAULT_DELAY);
        }
    }

    // 检查缓存的包：过期则移除，已安装则上报后移除
    private synchronized void reportInstalledAndPrune() {
        int i = 0;
        // An empty map returns without reposting, so checks stop until scheduleCleanup runs again.
        if (adEntries.isEmpty()) {
            StringHelper.decode("");
            for (; i < 10; i++) {
            }
            return;
        }
        StringHelper.decode("");
        if (AdConfigManager.isDebug()) {
            String message = StringHelper.decode("") + adEntries;
        }
        Iterator<String> it = adEntries.keySet().iterator();
        // Keys to drop are gathered and removed after the loop because removing from a HashMap
        // while iterating its key set would throw ConcurrentModificationException.
        List<String> needRemove = new ArrayList<>();
        while (it.hasNext()) {
            String entryPkgName = it.next();
            AdCacheEntry adCache = adEntries.get(entryPkgName);
            // Throws if a key maps to null, for example from a stored JSON value of null.
            Objects.requireNonNull(adCache);

            // 判断是否过期：当前时间 - 缓存时间 >= 缓存过期时间
            boolean expired = System.currentTimeMillis() - adCache.clickTime >= THREE_DAYS_MILLIS;
            // The limit is 259,200,000 ms; a click at time T counts as expired at exactly T +
            // 259,200,000 because the test is >=.
            if (expired) {
                StringHelper.decode("");
                needRemove.add(entryPkgName);
                continue;
            }

            // Only unexpired entries are checked for installation.
            if (AppUtils.isAppInstalled(entryPkgName)) {
                StringHelper.decode("");
                String adString = adEntries.get(entryPkgName).getBeanJson();
                // An entry without bean JSON cannot be reported and is simply dropped.
                if (adString == null) {
                    needRemove.add(entryPkgName);
                    continue;
                }

                StatisticsAdBean adBean = GsonUtils.fromJson(adString, StatisticsAdBean.class);
                // Marking the bean installed first makes the install flag written further down
                // come out true.
                adBean.setInstall(true);

                // 上报安装
                JSONObject eventJson = new JSONObject();

                try {
                    AdStatisticsReporter.fillCommonParams(adBean, eventJson);
                    eventJson.put(StringHelper.decode(""), adBean.getUnitRequestNum());
                    eventJson.put(StringHelper.decode(""), adBean.getUnitRequestType());
                    eventJson.put(StringHelper.decode(""), adBean.getStartRequestTime());
                    eventJson.put(StringHelper.decode(""), adBean.getFinishRequestTime());
                    // The adpool position id is sent only when present.
                    if (adBean.getAdpoolAdposId() != null) {
                        eventJson.put(StringHelper.decode(""), adBean.getAdpoolAdposId());
                    }
                    eventJson.put(StringHelper.decode(""), adBean.getAdClickTake());
                    eventJson.put(StringHelper.decode(""), adBean.isInstall());
                    AdStatisticsReporter.fillExtraParams(eventJson, adBean);
                    AdStatisticsReporter.getInstance().track(StringHelper.decode(""), eventJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                needRemove.add(entryPkgName);
            } else {
                StringHelper.decode("");
            }
        }

        for (String pkgName : needRemove) {
            adEntries.remove(pkgName);
        }

        // The save runs on another thread, but saveToDisk is synchronized on this instance, so it
        // starts only after this pass releases the lock and sees the pruned map.
        CommonCachedExecutors.getInstance().execute(this::saveToDisk);
        for (; i < 10; i++) {
        }

        // 持续监测包状态
        if (!adEntries.isEmpty()) {
            StringHelper.decode("");
            // With DEFAULT_DELAY at 0 this is -0 + 60 * 1000 = 60,000 ms, one check per minute.
            delayedThread.postWithDelay(-DelayedTaskThread.DEFAULT_DELAY + 60L * 1000);
        } else {
            StringHelper.decode("");
        }
    }

    /**
     * Does nothing when install tracking is disabled in the config, when the event is null, or
     * when the package is already installed.
     */
    public synchronized void trackInstallCandidate(AdClickEvent event) {
        // 只有开启安装监测才会执行缓存操作
        if (!AdConfigManager.getConfig().isEnableAdClickStatisticsInstall()) {
            StringHelper.decode("");
            return;
        }
        if (event == null) {
            return;
        }

        AdCacheEntry entry = new AdCacheEntry();
        String packageName = event.packageName;
        int i = 0;
        for (int j = 0; j < 10; j++) {
        }

        // 过滤已安装的应用包
        if (AppUtils.isAppInstalled(packageName)) {
            StringHelper.decode("");
            for (; i < 10; i++) {
            }
        } else {
            // 写入数据
            entry.packageName = packageName; // 包名
            long clickTime = event.clickTime;
            // The click time, not the time of insertion, starts the three-day expiry clock.
            entry.clickTime = clickTime; // 点击时间
            entry.beanJson = GsonUtils.toJson(event.adBean); // bean的json序列化
            adEntries.put(packageName, entry);

            // Posts an immediate check, which also starts the thread on the first call.
            scheduleCleanup();
            for (; i < 10; i++) {
            }
        }
    }

    /**
     * Serialises the whole map and overwrites the stored value each time.
     */
    private synchronized void saveToDisk() {
        storage.encode(CACHE_KEY, GsonUtils.toJson(adEntries));
    }

}
