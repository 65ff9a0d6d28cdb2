package unnamed;

import android.os.Build;

import androidx.viewpager.widget.ViewPager;

import com.gmiles.cleaner.module.home.appmanager.dialog.CleanAPKConfirmDialog;

public class ApkPagerChangeListener implements ViewPager.OnPageChangeListener {
    public final CleanAPKConfirmDialog dialog;

    public ApkPagerChangeListener(CleanAPKConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (int i = 0; i < 10; i++) {}
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        if (CleanAPKConfirmDialog.getPreviousButton(dialog) != null && dialog.nextButton != null) {
            int preVisibility = position == 0 ? 8 : 0;
            int mVisibility = position == CleanAPKConfirmDialog.getPagerAdapter(dialog).getCount() - 1 ? 8 : 0;
            CleanAPKConfirmDialog.getPreviousButton(dialog).setVisibility(preVisibility);
            dialog.nextButton.setVisibility(mVisibility);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
