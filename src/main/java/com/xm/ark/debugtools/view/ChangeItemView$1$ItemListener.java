package com.xm.ark.debugtools.view;

import com.xm.ark.debugtools.model.subitem.DebugModelItemChange;

import unnamed.SelectDialog;

/** Tells SelectDialogOkListener which ChangeItemView and setting the dialog serves. */
public class ChangeItemView$1$ItemListener implements SelectDialog.ItemCallback {
    public final ChangeItemView$1 this$0;
    public final DebugModelItemChange.ISettingChange val$setting;

    public ChangeItemView$1$ItemListener(ChangeItemView$1 outer, DebugModelItemChange.ISettingChange setting) {
        this$0 = outer;
        val$setting = setting;
    }
}
