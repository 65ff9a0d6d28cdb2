/*
 * Updates a sign-in dialog's button each time it runs, based on the dialog's remaining seconds.
 * While seconds remain, the button shows the count followed by a decoded suffix. At zero or below
 * it shows decoded final text and cancels the dialog's countdown timer when one exists.
 */
package unnamed;

import android.widget.Button;

import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.signInDialog.SignInDialog$2;

import java.util.Timer;

public final class SignInCountdownTask implements Runnable {
    public final SignInDialog$2 task;

    @Override
    public final void run() {
        SignInDialog$2 signInDialog$2 = this.task;
        int remaining = SignInDialog.getRemainingSeconds(signInDialog$2.this$0);
        if (remaining <= 0) {
            Button button = signInDialog$2.this$0.signInButton;
            button.setText(StringHelper.decode(""));
            Timer timer = signInDialog$2.this$0.countdownTimer;
            if (timer != null) {
                Timer currentTimer = signInDialog$2.this$0.countdownTimer;
                currentTimer.cancel();
            }
        } else {
            Button button = signInDialog$2.this$0.signInButton;
            // The remaining count is read again here, not taken from the check above.
            button.setText(SignInDialog.getRemainingSeconds(signInDialog$2.this$0) + StringHelper.decode(""));
        }
    }

    public SignInCountdownTask(SignInDialog$2 signInDialog$2) {
        this.task = signInDialog$2;
    }
}
