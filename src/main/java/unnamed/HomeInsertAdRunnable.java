/*
 * Decides on each run whether the home screen interstitial ad may load, and starts loading it if
 * so. A 24-hour window is kept in ConfigStore: when its start is unset or older than a day, the
 * start is reset to now and the show count and last show time are cleared. The run then stops
 * early if the configured interval since the last show has not passed, if preloading is on but no
 * activity is set, or if the show count has reached the limit, calling release in each case.
 * Otherwise it creates an AdWorker for the stored activity when none exists and calls load on the
 * worker.
 */
package unnamed;

import com.gmiles.base.utils.date.DateStyle;
import com.gmiles.cleaner.home.utils.HomeNoActionInsertPageUtil;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class HomeInsertAdRunnable implements Runnable {
    public static final HomeInsertAdRunnable INSTANCE = new HomeInsertAdRunnable();

    @Override
    public void run() {
        long loopStarTime = ConfigStore.getShowInsertPageLoop24StarTime();
        String currentTime = "";
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, and a start of 0 means no window was recorded yet.
        // Example: a start 25 hours ago gives a difference of 90,000,000 ms, above the limit, so
        // the window restarts.
        if (loopStarTime == 0 || System.currentTimeMillis() - loopStarTime > 24 * 60 * 60 * 1000) {
            ConfigStore.getInstance().putLong("SHOW_INSERT_PAGE_LOOP_24_STAR_TIME", System.currentTimeMillis());
            // Clearing the last show time here makes the interval check below skip right after a
            // reset, so the first ad of a new window is not held back.
            ConfigStore.setShowInsertPageNumber(0);
            ConfigStore.setShowInsertPageTime(0L);

            if (loopStarTime == 0) {
                // Reads back the start that was just written, so the log shows the new window
                // start rather than the old one.
                long date = ConfigStore.getShowInsertPageLoop24StarTime();
                String pattern = DateStyle.MM_DD_HH_MM_SS_EN.getValue();
                Intrinsics.checkNotNullExpressionValue(pattern, "MM_DD_HH_MM_SS_EN.value");
                Intrinsics.checkNotNullParameter(pattern, "type");
                String time;
                try {
                    time = new SimpleDateFormat(pattern, Locale.US).format(new Date(date));
                    Intrinsics.checkNotNullExpressionValue(time, "{\n            val simple\u2026at.format(date)\n        }");
                } catch (Exception e) {
                    time = "";
                }
                Logger.log("homeInterstitialPage===首次运行，本次轮询开始时间为：" + time);
            } else {
                long date = ConfigStore.getShowInsertPageLoop24StarTime();
                String pattern = DateStyle.MM_DD_HH_MM_SS_EN.getValue();
                Intrinsics.checkNotNullExpressionValue(pattern, "MM_DD_HH_MM_SS_EN.value");
                Intrinsics.checkNotNullParameter(pattern, "type");
                String time;
                try {
                    time = new SimpleDateFormat(pattern, Locale.US).format(new Date(date));
                    Intrinsics.checkNotNullExpressionValue(time, "{\n            val simple\u2026at.format(date)\n        }");
                } catch (Exception e) {
                    time = "";
                }
                Logger.log("homeInterstitialPage===已超过24小时，重置轮询开始时间为：" + time);
            }
        }

        if (ConfigStore.getShowInsertPageTime() != 0) {
            long date = ConfigStore.getShowInsertPageTime();
            String pattern = DateStyle.MM_DD_HH_MM_SS_EN.getValue();
            Intrinsics.checkNotNullExpressionValue(pattern, "MM_DD_HH_MM_SS_EN.value");
            Intrinsics.checkNotNullParameter(pattern, "type");
            String time;
            try {
                time = new SimpleDateFormat(pattern, Locale.US).format(new Date(date));
                Intrinsics.checkNotNullExpressionValue(time, "{\n            val simple\u2026at.format(date)\n        }");
            } catch (Exception e) {
                time = "";
            }
            Logger.log("homeInterstitialPage 上一轮展示插屏广告的时间 " + time);
        }

        // 默认十分钟
        long delayTime = 10 * 60 * 1000;
        // showInterval is in seconds and is turned into milliseconds; without a config the 600,000
        // ms default holds. Example: an interval of 300 gives 300,000 ms.
        if (HomeNoActionInsertPageUtil.config != null) {
            delayTime = HomeNoActionInsertPageUtil.config.getShowInterval() * 1000;
        }
        if (ConfigStore.getShowInsertPageTime() != 0) {
            long timeError = System.currentTimeMillis() - ConfigStore.getShowInsertPageTime();
            // Example: with a 600,000 ms interval and the last show 240,000 ms ago, 240,000 is
            // below the interval, so this run logs, releases and ends.
            if (timeError < delayTime) {
                // 时间没到
                long now = System.currentTimeMillis();
                String pattern = DateStyle.MM_DD_HH_MM_SS_EN.getValue();
                Intrinsics.checkNotNullExpressionValue(pattern, "MM_DD_HH_MM_SS_EN.value");
                Intrinsics.checkNotNullParameter(pattern, "type");
                try {
                    String time = new SimpleDateFormat(pattern, Locale.US).format(new Date(now));
                    Intrinsics.checkNotNullExpressionValue(time, "{\n            val simple\u2026at.format(date)\n        }");
                    currentTime = time;
                } catch (Exception e) {
                }
                Logger.log("homeInterstitialPage 未达到间隔时间 " + (delayTime / 1000) + "秒------当前时间:" + currentTime);
                HomeNoActionInsertPageUtil.INSTANCE.release();
                return;
            }
        }
        // activity 为空且开关打开时直接结束本轮
        if (HomeNoActionInsertPageUtil.activity == null && HomeNoActionInsertPageUtil.preloadEnabled) {
            HomeNoActionInsertPageUtil.INSTANCE.release();
            return;
        }

        SceneAdRequest adRequest = new SceneAdRequest("20004");
        // Without a config the limit is 10; with one, getShowLimit applies. The count is compared
        // before loading, so a count of 10 against a limit of 10 stops this run.
        if (ConfigStore.getShowInsertPageNumber() >= (HomeNoActionInsertPageUtil.config == null ? 10 : HomeNoActionInsertPageUtil.config.getShowLimit())) {
            Logger.log("homeInterstitialPage 已达" + (HomeNoActionInsertPageUtil.config == null ? 10 : HomeNoActionInsertPageUtil.config.getShowLimit()) + " 次 本轮不再加载广告");
            HomeNoActionInsertPageUtil.INSTANCE.release();
        } else {
            // If the activity is null while preloading is off, no worker is created here, so only
            // an existing worker gets load called.
            if (HomeNoActionInsertPageUtil.adWorker == null && HomeNoActionInsertPageUtil.activity != null) {
                long now = System.currentTimeMillis();
                String pattern = DateStyle.MM_DD_HH_MM_SS_EN.getValue();
                Intrinsics.checkNotNullExpressionValue(pattern, "MM_DD_HH_MM_SS_EN.value");
                Intrinsics.checkNotNullParameter(pattern, "type");
                try {
                    String time = new SimpleDateFormat(pattern, Locale.US).format(new Date(now));
                    Intrinsics.checkNotNullExpressionValue(time, "{\n            val simple\u2026at.format(date)\n        }");
                    currentTime = time;
                } catch (Exception e) {
                }
                // The logged attempt number is the stored count plus one; the count itself is not
                // changed here.
                Logger.log("homeInterstitialPage 开始加载广告--当前时间:" + currentTime + "---当前开始加载插屏广告次数：" + (ConfigStore.getShowInsertPageNumber() + 1));
                // The worker is kept in the shared static field, so later runs reuse it and only
                // call load again.
                HomeNoActionInsertPageUtil.adWorker = new AdWorker(HomeNoActionInsertPageUtil.activity, adRequest, new AdWorkerParams(), new HomeInsertAdListener());
            }
            if (HomeNoActionInsertPageUtil.adWorker != null) {
                HomeNoActionInsertPageUtil.adWorker.load();
            }
        }
    }
}
