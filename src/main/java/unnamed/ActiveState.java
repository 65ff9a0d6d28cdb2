/*
 * Shared singleton PendingState value that identifies itself as "Active" when turned into text.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ActiveState implements PendingState {
    public static final ActiveState instance = new ActiveState();

    @Override
    @NotNull
    public String toString() {
        return "Active";
    }
}
