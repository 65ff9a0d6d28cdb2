/*
 * Sends one fixed analytics event through EventTracker that records a tap on junk cleaning.
 */
package unnamed;

import com.common.base.stats.EventTracker;

public final class CleanEventReporter {
    public static void report() {
        EventTracker.onEvent("app_activity", "activity_name", "垃圾清理", "activity_state", "点击垃圾清理");
    }
}
