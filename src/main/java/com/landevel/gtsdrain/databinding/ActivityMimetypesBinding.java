/*
 * Binds the file type screen from a LinearLayout root. The nested cl_header is bound through
 * LayoutDocumentHeaderBinding, and the back, more, title, list and delete views are looked up once
 * at construction.
 */
package com.landevel.gtsdrain.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landevel.gtsdrain.R;

public final class ActivityMimetypesBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Wraps the cl_header view, which must exist and be a LinearLayout, or construction fails.
     */
    public final LayoutDocumentHeaderBinding clHeader;
    public final ImageView ivBack;
    /**
     * DeleteFilesTask enables this again once its deletions finish.
     */
    public final ImageView ivMore;
    public final LinearLayout llAll;
    /**
     * The RecyclerView that FilterItemClickListener gives a layout manager and adapter.
     */
    public final RecyclerView mimetypesPlaceholder;
    public final TextView tvCancelDelete;
    public final TextView tvDelete;
    public final TextView tvTitle;

    private ActivityMimetypesBinding(LinearLayout root) {
        rootView = root;
        clHeader = LayoutDocumentHeaderBinding.bind(root.findViewById(R.id.cl_header));
        ivBack = root.findViewById(R.id.iv_back);
        ivMore = root.findViewById(R.id.iv_more);
        llAll = root.findViewById(R.id.ll_all);
        mimetypesPlaceholder = root.findViewById(R.id.mimetypes_placeholder);
        tvCancelDelete = root.findViewById(R.id.tv_cancel_delete);
        tvDelete = root.findViewById(R.id.tv_delete);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static ActivityMimetypesBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; a root other than a LinearLayout makes the cast throw.
        return new ActivityMimetypesBinding((LinearLayout) inflater.inflate(R.layout.activity_mimetypes, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
