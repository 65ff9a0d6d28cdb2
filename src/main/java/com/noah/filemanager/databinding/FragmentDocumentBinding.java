/*
 * Inflates fragment_document, casts its root to LinearLayout and binds the nested title_bar view
 * through LayoutTitleBarBinding. With attachToParent true, inflate returns the parent rather than
 * the layout root, so the cast then needs the parent to be a LinearLayout.
 */
package com.noah.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.landevel.gtsdrain.R;

public final class FragmentDocumentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LayoutTitleBarBinding titleBar;

    private FragmentDocumentBinding(LinearLayout root) {
        rootView = root;
        titleBar = LayoutTitleBarBinding.bind(root.findViewById(R.id.title_bar));
    }

    public static FragmentDocumentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentDocumentBinding((LinearLayout) inflater.inflate(R.layout.fragment_document, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
