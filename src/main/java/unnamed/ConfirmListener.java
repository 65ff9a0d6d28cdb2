/*
 * Confirm action of the duplicate-photo delete dialog: it deletes the selected photos, then closes
 * the dialog.
 */
package unnamed;

import android.view.View;

import com.gmiles.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

public final class ConfirmListener implements View.OnClickListener {
    private final DuplicatePhotoActivity activity;

    public ConfirmListener(DuplicatePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deleteSelectedPhotos();
        // Runs only after deleteSelectedPhotos returns.
        activity.deleteDialog.dismiss();
    }
}
