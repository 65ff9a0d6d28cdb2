/*
 * A holder with no behaviour, built fresh on each row tap. It pairs the listener that opened the
 * dialog with the setting shown, and both are fixed at construction.
 */
package com.xm.ark.debugtools.view;

import com.xm.ark.debugtools.model.subitem.DebugModelItemChange;

import unnamed.SelectDialog;

/** Tells SelectDialogOkListener which ChangeItemView and setting the dialog serves. */
public class ChangeItemSelectCallback implements SelectDialog.ItemCallback {
    /**
     * The row is reachable as clickListener.changeItemView.
     */
    public final ChangeItemClickListener clickListener;
    public final DebugModelItemChange.ISettingChange setting;

    public ChangeItemSelectCallback(ChangeItemClickListener clickListener, DebugModelItemChange.ISettingChange setting) {
        this.clickListener = clickListener;
        this.setting = setting;
    }
}
