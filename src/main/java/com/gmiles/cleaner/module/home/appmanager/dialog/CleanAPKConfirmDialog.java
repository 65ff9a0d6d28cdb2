/*
 * Builds a ViewPager that makes one TextView page per name on demand, plus previous and next
 * buttons that move it by one page. An ApkPagerChangeListener built with this dialog follows the
 * page changes. The static accessors hand the private previous button and adapter to code outside
 * the class.
 */
package com.gmiles.cleaner.module.home.appmanager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gmiles.cleaner.R;

import java.util.List;

import unnamed.ApkPagerChangeListener;

/** Pages through the APKs to clean, one name a page. */
public class CleanAPKConfirmDialog extends Dialog {
    private final View previousButton;
    public final View nextButton;
    private final PagerAdapter pagerAdapter;

    public CleanAPKConfirmDialog(Context context, final List<String> apkNames) {
        super(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        setContentView(R.layout.dialog_clean_apk_confirm);
        final ViewPager pager = findViewById(R.id.vp_apk);
        previousButton = findViewById(R.id.tv_apk_previous);
        nextButton = findViewById(R.id.tv_apk_next);
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is the size of the given list, so an empty list yields no pages.
                return apkNames.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check
                // matches a page to its key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(apkNames.get(position));
                // The pager expects the adapter to add the page to the container itself.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page the pager no longer keeps; the key is the view that
                // instantiateItem returned.
                container.removeView((View) object);
            }
        };
        pager.setAdapter(pagerAdapter);
        ApkPagerChangeListener listener = new ApkPagerChangeListener(this);
        pager.addOnPageChangeListener(listener);
        // Adding a listener does not report the page already shown, so this call lets the listener
        // handle page 0 at once.
        listener.onPageSelected(0);
        // ViewPager clamps the target index, so previous on the first page or next on the last
        // leaves the page unchanged.
        previousButton.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() - 1));
        nextButton.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
    }

    public static View getPreviousButton(CleanAPKConfirmDialog dialog) {
        return dialog.previousButton;
    }

    public static PagerAdapter getPagerAdapter(CleanAPKConfirmDialog dialog) {
        return dialog.pagerAdapter;
    }
}
