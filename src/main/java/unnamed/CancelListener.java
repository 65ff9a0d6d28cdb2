/*
 * Closes the duplicate-photo screen's delete dialog without deleting anything.
 */
package unnamed;

import android.view.View;

import com.gmiles.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

public final class CancelListener implements View.OnClickListener {
    private final DuplicatePhotoActivity activity;

    public CancelListener(DuplicatePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Assumes deleteDialog is already set whenever the button can be tapped.
        activity.deleteDialog.dismiss();
    }
}
