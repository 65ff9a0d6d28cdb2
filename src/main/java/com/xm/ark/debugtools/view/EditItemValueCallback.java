package com.xm.ark.debugtools.view;

import unnamed.EditItemDialog;

/** Tells EditItemDialogOkListener which EditItemView the dialog edits. */
public class EditItemValueCallback implements EditItemDialog.ValueCallback {
    public final EditItemClickListener this$0;

    public EditItemValueCallback(EditItemClickListener outer) {
        this$0 = outer;
    }
}
