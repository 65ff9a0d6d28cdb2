/*
 * Minimal view of a job, exposing whether it is active and its optional parent handle.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface CoroutineJob {

    boolean isActive();

    @Nullable
    ParentHandle getParentHandle();
}
