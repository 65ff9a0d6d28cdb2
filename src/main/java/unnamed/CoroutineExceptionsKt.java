package unnamed;

import java.util.List;

import kotlin.sequences.SequencesKt___SequencesKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineExceptionsKt {
    public static final List<CoroutineExceptionHandler> exceptionHandlers
            = SequencesKt___SequencesKt.o0oOo0O(SequenceHelper.fromIterator(ExceptionHandlerLoader.load()));

    public static final void handleCoroutineException(@NotNull JobContext context, @NotNull Throwable exception) {
        for (CoroutineExceptionHandler element : exceptionHandlers) {
            try {
                element.handleException(context, exception);
            } catch (Throwable t) {
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                Throwable reported;
                if (exception == t) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", t);
                    CommonUtils.addSuppressed(reported, exception);
                }
                uncaughtExceptionHandler.uncaughtException(currentThread, reported);
            }
        }

        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);

    }

}
