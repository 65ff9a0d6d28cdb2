/*
 * bind casts the given view to FrameLayout, which throws ClassCastException for any other view
 * type. It looks up title_text once inside that view, so titleText is null if the id is absent.
 */
package com.noah.filemanager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.landevel.gtsdrain.R;

public final class LayoutTitleBarBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView titleText;

    private LayoutTitleBarBinding(FrameLayout root) {
        rootView = root;
        titleText = root.findViewById(R.id.title_text);
    }

    public static LayoutTitleBarBinding bind(View root) {
        return new LayoutTitleBarBinding((FrameLayout) root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
