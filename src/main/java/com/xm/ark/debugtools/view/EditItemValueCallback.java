/*
 * Holds the listener that opened one edit dialog; through it the EditItemView and its value text
 * can be reached.
 */
package com.xm.ark.debugtools.view;

import unnamed.EditItemDialog;

/** Tells EditItemDialogOkListener which EditItemView the dialog edits. */
public class EditItemValueCallback implements EditItemDialog.ValueCallback {
    public final EditItemClickListener clickListener;

    public EditItemValueCallback(EditItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
