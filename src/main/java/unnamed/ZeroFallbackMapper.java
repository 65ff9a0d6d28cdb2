/*
 * Remapping function for a map of counts: a null or zero count becomes defaultValue and sets
 * resetFlag, while any other count is returned unchanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;

public final class ZeroFallbackMapper implements BiFunction<Object, Long, Long> {
    public final AtomicBoolean resetFlag;
    public final long defaultValue;

    public ZeroFallbackMapper(AtomicBoolean resetFlag, long defaultValue) {
        this.resetFlag = resetFlag;
        this.defaultValue = defaultValue;
    }

    @Override
    public Long apply(Object id, Long count) {
        // Example: count 0 with default 5 returns 5 and sets the flag; count 7 returns 7 and
        // leaves the flag alone.
        boolean resetToDefault = count == null || count == 0L;
        if (resetToDefault) {
            count = defaultValue;
            resetFlag.set(true);
        }
        return count;
    }
}
