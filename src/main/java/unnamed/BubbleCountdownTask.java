/*
 * Runs one tick of a BubbleView countdown. Each run shows the view's remaining milliseconds as
 * minutes and seconds and takes one second off. It then either posts the view's countdown runnable
 * again or marks the view finished, shows its complete text and notifies its completion listener.
 */
package unnamed;

import android.widget.TextView;

import com.gmiles.cleaner.module.home.index.view.BubbleView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class BubbleCountdownTask implements Runnable {
    public final BubbleView bubbleView;

    @Override
    public final void run() {
        BubbleView bubbleView = this.bubbleView;
        RuntimeChecks.checkNotNullParameter(bubbleView, "this$0");
        TextView textView = bubbleView.timeTextView;
        long remaining = bubbleView.remainingTime;
        SimpleDateFormat simpleFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // The millisecond count is formatted as a UTC time so no local zone offset leaks into
        // mm:ss; for example 65000 ms shows as 01:05.
        simpleFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = simpleFormat.format(Long.valueOf(remaining));
        RuntimeChecks.checkNotNullExpressionValue(format, "simpleFormat.format(timestamp)");
        textView.setText(format);
        // The text already shown is the value before this decrement, so starting from 3000 ms
        // shows 00:03, 00:02 and 00:01, and then the complete text.
        bubbleView.remainingTime -= 1000;
        if (bubbleView.remainingTime <= 0) {
            bubbleView.isFinished = true;
            bubbleView.timeTextView.setText(bubbleView.completeText);
            BubbleView.OnCompleteListener listener = bubbleView.onCompleteListener;
            if (listener != null) {
                listener.onComplete();
            }
        } else {
            bubbleView.isFinished = false;
            // Posts the view's own countdown runnable again after one second, keeping the ticks
            // going until the branch above is reached.
            bubbleView.postDelayed(bubbleView.countdownRunnable, 1000L);
        }
    }

    public BubbleCountdownTask(BubbleView bubbleView) {
        this.bubbleView = bubbleView;
    }
}
