package unnamed;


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
        if (CleanAPKConfirmDialog.getPreviousButton(dialog) != null && dialog.nextButton != null) {
            int preVisibility = position == 0 ? 8 : 0;
            int mVisibility = position == CleanAPKConfirmDialog.getPagerAdapter(dialog).getCount() - 1 ? 8 : 0;
            CleanAPKConfirmDialog.getPreviousButton(dialog).setVisibility(preVisibility);
            dialog.nextButton.setVisibility(mVisibility);
            return;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }
}
