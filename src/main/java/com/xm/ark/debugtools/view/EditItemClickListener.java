/*
 * Opens an EditItemDialog for a tapped EditItemView, titled from the item's setting and prefilled
 * with the row's value text.
 */
package com.xm.ark.debugtools.view;

import android.view.View;

import unnamed.EditItemDialog;

public class EditItemClickListener implements View.OnClickListener {
    public final EditItemView editItemView;

    public EditItemClickListener(EditItemView editItemView) {
        this.editItemView = editItemView;
    }

    @Override
    public void onClick(View v) {
        // Prefills with whatever the row shows at click time, not the setting's default.
        new EditItemDialog(v.getContext(), EditItemView.getModelItem(editItemView).getIDebugModelItemSetting().editDialogTitleShow(),
                editItemView.valueText.getText(), new EditItemValueCallback(this)).show();
    }
}
