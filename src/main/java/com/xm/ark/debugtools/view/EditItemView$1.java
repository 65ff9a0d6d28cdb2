package com.xm.ark.debugtools.view;

import android.view.View;

import unnamed.EditItemDialog;

public class EditItemView$1 implements View.OnClickListener {
    public final EditItemView editItemView;

    public EditItemView$1(EditItemView editItemView) {
        this.editItemView = editItemView;
    }

    @Override
    public void onClick(View v) {
        new EditItemDialog(v.getContext(), EditItemView.getModelItem(editItemView).getIDebugModelItemSetting().editDialogTitleShow(),
                editItemView.valueText.getText(), new EditItemView$1$ValueListener(this)).show();
    }
}
