package unnamed;

public final class CleanEventReporter {
    public static void report() {
        StatsTracker.track("app_activity", "activity_name", "垃圾清理", "activity_state", "点击垃圾清理");
    }
}
