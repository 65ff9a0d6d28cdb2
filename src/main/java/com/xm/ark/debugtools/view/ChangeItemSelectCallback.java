package com.xm.ark.debugtools.view;

import com.xm.ark.debugtools.model.subitem.DebugModelItemChange;

import unnamed.SelectDialog;

/** Tells SelectDialogOkListener which ChangeItemView and setting the dialog serves. */
public class ChangeItemSelectCallback implements SelectDialog.ItemCallback {
    public final ChangeItemClickListener this$0;
    public final DebugModelItemChange.ISettingChange val$setting;

    public ChangeItemSelectCallback(ChangeItemClickListener outer, DebugModelItemChange.ISettingChange setting) {
        this$0 = outer;
        val$setting = setting;
    }
}
