package com.xm.ark.debugtools.view;

import unnamed.EditItemDialog;

/** Tells EditItemDialogOkListener which EditItemView the dialog edits. */
public class EditItemView$1$ValueListener implements EditItemDialog.ValueCallback {
    public final EditItemView$1 this$0;

    public EditItemView$1$ValueListener(EditItemView$1 outer) {
        this$0 = outer;
    }
}
