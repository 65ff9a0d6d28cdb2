/*
 * Binds a layout whose root is itself a TextView, so rootView and tvVideoSize are the same view
 * object.
 */
package com.landevel.gtsdrain.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.landevel.gtsdrain.R;

public final class HeaderVideoLayoutBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvVideoSize;

    private HeaderVideoLayoutBinding(TextView root) {
        rootView = root;
        tvVideoSize = root;
    }

    public static HeaderVideoLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the cast throws ClassCastException if the layout root is not
        // a TextView.
        return new HeaderVideoLayoutBinding((TextView) inflater.inflate(R.layout.header_video_layout, null, false));
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
