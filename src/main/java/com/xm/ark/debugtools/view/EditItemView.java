package com.xm.ark.debugtools.view;

import android.content.Context;
import android.widget.TextView;

import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac$DebugModelItemEdit;

public class EditItemView extends ItemRowView {
    public final TextView valueText;
    private final DebugModelItemEditFac$DebugModelItemEdit modelItem;

    public EditItemView(Context context, DebugModelItemEditFac$DebugModelItemEdit item) {
        super(context);
        modelItem = item;
        DebugModelItemEditFac$DebugModelItemEdit.ISettingEdit setting = item.getIDebugModelItemSetting();
        addText(setting.showTitle());
        valueText = addText(setting.defaultValue());
        addText(setting.rightButtonShow());
        setOnClickListener(new EditItemClickListener(this));
    }

    public static DebugModelItemEditFac$DebugModelItemEdit getModelItem(EditItemView view) {
        return view.modelItem;
    }
}
