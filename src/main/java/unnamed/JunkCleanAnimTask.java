/*
 * Background loop that makes the junk-clean result view's number appear to tick. After a 1.5
 * second delay it calls changeNumber in bursts of five with short random pauses, repeating while
 * the view reports it is running. It blocks its thread with sleep, so it must not run on the UI
 * thread.
 */
package unnamed;

import com.gmiles.cleaner.module.home.junkclean.view.RecentlyJunkCleanResultAnimView;

import java.util.Random;

public class JunkCleanAnimTask implements Runnable {
    public final RecentlyJunkCleanResultAnimView view;

    public JunkCleanAnimTask(RecentlyJunkCleanResultAnimView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Random random = new Random();
        try {
            Thread.sleep(1500);
            // The running flag is checked only between bursts, so up to five more changes happen
            // after the view stops running.
            while (RecentlyJunkCleanResultAnimView.isRunning(view)) {
                RecentlyJunkCleanResultAnimView.changeNumber(view);
                // Each short pause lasts 0 to under 50 ms, since nextFloat returns a value in [0,
                // 1).
                Thread.sleep((long) (random.nextFloat() * 50));
                RecentlyJunkCleanResultAnimView.changeNumber(view);
                Thread.sleep((long) (random.nextFloat() * 50));
                RecentlyJunkCleanResultAnimView.changeNumber(view);
                Thread.sleep((long) (random.nextFloat() * 50));
                RecentlyJunkCleanResultAnimView.changeNumber(view);
                Thread.sleep((long) (random.nextFloat() * 50));
                RecentlyJunkCleanResultAnimView.changeNumber(view);
                // The pause between bursts lasts 100 to under 600 ms.
                Thread.sleep((long) (100 + random.nextFloat() * 500));
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
