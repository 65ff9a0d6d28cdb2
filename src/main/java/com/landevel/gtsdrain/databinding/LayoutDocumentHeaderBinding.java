/*
 * Wraps a header view that is already inflated, through bind rather than inflate. Its six
 * tv_document_* text views are looked up once.
 */
package com.landevel.gtsdrain.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.landevel.gtsdrain.R;

public final class LayoutDocumentHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvDocumentDoc;
    public final TextView tvDocumentXls;
    public final TextView tvDocumentPpt;
    public final TextView tvDocumentPdf;
    public final TextView tvDocumentTxt;
    public final TextView tvDocumentZip;

    private LayoutDocumentHeaderBinding(LinearLayout root) {
        rootView = root;
        // Each field is null if the header lacks that id.
        tvDocumentDoc = root.findViewById(R.id.tv_document_doc);
        tvDocumentXls = root.findViewById(R.id.tv_document_xls);
        tvDocumentPpt = root.findViewById(R.id.tv_document_ppt);
        tvDocumentPdf = root.findViewById(R.id.tv_document_pdf);
        tvDocumentTxt = root.findViewById(R.id.tv_document_txt);
        tvDocumentZip = root.findViewById(R.id.tv_document_zip);
    }

    public static LayoutDocumentHeaderBinding bind(View root) {
        // The given view must be a non-null LinearLayout: another type throws ClassCastException,
        // and null fails at the first lookup.
        return new LayoutDocumentHeaderBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
