/*
 * Keeps the dialog's previous and next buttons in step with the ViewPager's current page. On each
 * page selection, the previous button is gone on the first page and the next button is gone on the
 * last page, and both are visible otherwise. The listener holds the dialog and reads its buttons
 * and adapter every time.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gmiles.cleaner.module.home.appmanager.dialog.CleanAPKConfirmDialog;

public class ApkPagerChangeListener implements ViewPager.OnPageChangeListener {
    public final CleanAPKConfirmDialog dialog;

    public ApkPagerChangeListener(CleanAPKConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        // Nothing changes unless both buttons exist. For example, with four pages, selecting page
        // 3 hides the next button and shows the previous one.
        if (CleanAPKConfirmDialog.getPreviousButton(dialog) != null && dialog.nextButton != null) {
            int preVisibility = position == 0 ? View.GONE : View.VISIBLE;
            int nextVisibility = position == CleanAPKConfirmDialog.getPagerAdapter(dialog).getCount() - 1 ? View.GONE : View.VISIBLE;
            CleanAPKConfirmDialog.getPreviousButton(dialog).setVisibility(preVisibility);
            dialog.nextButton.setVisibility(nextVisibility);
            return;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }
}
