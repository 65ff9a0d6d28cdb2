/*
 * Opens a single-choice SelectDialog when a ChangeItemView row is tapped. The dialog takes its
 * title and list from that row's setting, and gets a callback that leads back to the row.
 */
package com.xm.ark.debugtools.view;

import android.view.View;

import com.xm.ark.debugtools.model.subitem.DebugModelItemChange;

import unnamed.SelectDialog;

public class ChangeItemClickListener implements View.OnClickListener {
    public final ChangeItemView changeItemView;

    public ChangeItemClickListener(ChangeItemView changeItemView) {
        this.changeItemView = changeItemView;
    }

    @Override
    public void onClick(View v) {
        DebugModelItemChange.ISettingChange setting = changeItemView.setting;
        // v is the tapped row itself, so the row's context hosts the dialog.
        new SelectDialog(v.getContext(), setting.showTitle(), setting.expandItems(), new ChangeItemSelectCallback(this, setting)).show();
    }
}
