package com.xm.ark.debugtools.view;

import android.view.View;

import com.xm.ark.debugtools.model.subitem.DebugModelItemChange;

import unnamed.SelectDialog;

public class ChangeItemView$1 implements View.OnClickListener {
    public final ChangeItemView changeItemView;

    public ChangeItemView$1(ChangeItemView changeItemView) {
        this.changeItemView = changeItemView;
    }

    @Override
    public void onClick(View v) {
        DebugModelItemChange.ISettingChange setting = changeItemView.setting;
        new SelectDialog(v.getContext(), setting.showTitle(), setting.expandItems(), new ChangeItemView$1$ItemListener(this, setting)).show();
    }
}
