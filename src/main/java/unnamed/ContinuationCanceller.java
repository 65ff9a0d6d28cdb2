/*
 * Lets a job's cancellation interrupt the thread that created this object, using an atomic int
 * state. The states are 0 waiting, 1 detached by cancel, 2 an interrupt in progress and 3
 * interrupt delivered. reset() registers invoke as a completion handler on the job and must come
 * before cancel(), because reset rejects state 1. invoke interrupts the thread only from state 0.
 * cancel either detaches the handler or, once an interrupt has landed, clears the thread's
 * interrupted flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;

public final class ContinuationCanceller implements UnaryFunction {

    /**
     * Atomic compare-and-set on _state makes sure that when invoke and cancel race from different
     * threads, only one of them wins the move out of state 0.
     */
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ContinuationCanceller.class, "_state");

    public final CancellableJob continuation;

    /**
     * Captured at construction, so the object must be created on the thread that will block and
     * may later be interrupted.
     */
    public final Thread thread;

    /**
     * Handle from the completion registration; cancel disposes it so the job stops calling invoke.
     */
    public CompletionHandle handle;

    @SuppressWarnings("unused")
    private volatile int _state = 0;

    public ContinuationCanceller(@NotNull CancellableJob continuation) {
        this.continuation = continuation;
        Thread currentThread = Thread.currentThread();
        thread = currentThread;
    }

    @Override
    public Object invoke(Object o) {
        while (true) {
            int state;
            switch (state = _state) {
                case 0: {
                    // Moving to state 2 before interrupting tells a concurrent cancel that an
                    // interrupt is underway, so cancel waits instead of detaching.
                    if (STATE_UPDATER.compareAndSet(this, state, 2)) {
                        thread.interrupt();
                        // A plain volatile write is enough because only this branch leaves state
                        // 2, and cancel spins until it sees 3.
                        _state = 3;
                        return UnitValue.INSTANCE;
                    }
                    break;
                }
                case 1:
                    return UnitValue.INSTANCE;
                case 2:
                    return UnitValue.INSTANCE;
                case 3:
                    return UnitValue.INSTANCE;
                default:
                    return failInvalidState(state);
            }
        }
    }

    /**
     * Always throws; the Void return type only lets callers write return failInvalidState(...).
     */
    public final Void failInvalidState(int state) {
        String message = StringConcatHelper.concat("Illegal state ", state);
        throw new IllegalStateException(message.toString());
    }


    public final void reset() {
        // Registering may already have run invoke, so the loop below accepts states 2 and 3 as
        // well as 0.
        handle = continuation.invokeOnCompletion(true, true, this);
        while (true) {
            int state;
            switch (state = _state) {
                case 0: {
                    // Swapping 0 for 0 only confirms that the state is still 0; a failed swap
                    // means invoke moved it, so the loop reads it again.
                    if (STATE_UPDATER.compareAndSet(this, state, 0)) {
                        return;
                    }
                    break;
                }
                case 2:
                    return;
                case 3:
                    return;
                default:
                    // State 1 here means cancel ran before reset, which is rejected by throwing.
                    failInvalidState(state);
            }
        }
    }

    public final void cancel() {
        while (true) {
            switch (_state) {
                case 0: {
                    int state = 0;
                    if (STATE_UPDATER.compareAndSet(this, state, 1)) {
                        CompletionHandle currentHandle = handle;
                        if (currentHandle != null) {
                            currentHandle.dispose();
                        }
                        return;
                    }
                    break;
                }
                case 2:
                    // Spins until the interrupting invoke writes 3, so the flag is cleared only
                    // after the interrupt has happened.
                    break;
                case 3:
                    // Clears the interrupt that invoke set, so it does not carry over into later
                    // blocking calls on this thread.
                    Thread.interrupted();
                    return;
                default:
                    failInvalidState(_state);
                    return;
            }
        }
    }
}
