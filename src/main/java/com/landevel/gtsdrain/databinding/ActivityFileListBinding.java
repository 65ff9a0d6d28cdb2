/*
 * Binds the file list layout, whose root must be a LinearLayout. Its back button, title and
 * RecyclerView are looked up once, when the binding is built.
 */
package com.landevel.gtsdrain.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landevel.gtsdrain.R;

public final class ActivityFileListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final RecyclerView recyclerView;

    private ActivityFileListBinding(LinearLayout root) {
        rootView = root;
        ivBack = root.findViewById(R.id.iv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        // Each field is null if the layout has no view with that id.
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ActivityFileListBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent; the cast throws ClassCastException if it is not a
        // LinearLayout.
        return new ActivityFileListBinding((LinearLayout) inflater.inflate(R.layout.activity_file_list, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
