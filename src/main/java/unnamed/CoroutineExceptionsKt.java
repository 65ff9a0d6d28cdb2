/*
 * Last-resort handling for coroutine exceptions. Each handler found by ExceptionHandlerLoader when
 * the class loads is given the exception, and afterwards the current thread's uncaught-exception
 * handler receives it too. A handler that throws does not stop the others; its failure is reported
 * to the uncaught-exception handler instead.
 */
package unnamed;

import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineExceptionsKt {
    /**
     * The handlers are loaded once, at class initialization, into a fixed list.
     */
    public static final List<CoroutineExceptionHandler> exceptionHandlers
            = SequencesKt.toList(SequencesKt.asSequence(ExceptionHandlerLoader.load()));

    public static final void handleCoroutineException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        for (CoroutineExceptionHandler element : exceptionHandlers) {
            try {
                element.handleException(context, exception);
            } catch (Throwable t) {
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                Throwable reported;
                // A handler that rethrows the same exception has it reported as is. Otherwise the
                // handler's failure is wrapped and the original attached as suppressed, so both
                // stack traces survive.
                if (exception == t) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", t);
                    ExceptionsKt.addSuppressed(reported, exception);
                }
                uncaughtExceptionHandler.uncaughtException(currentThread, reported);
            }
        }

        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);

    }

}
