/*
 * Builds a tappable debug row for an edit-type setting with three stacked texts: the title, a
 * value that starts at the setting's default, and the right-button text. A tap opens an edit
 * dialog.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.widget.TextView;

import com.xm.ark.debugtools.model.subitem.DebugModelItemEdit;

public class EditItemView extends ItemRowView {
    public final TextView valueText;
    private final DebugModelItemEdit modelItem;

    public EditItemView(Context context, DebugModelItemEdit item) {
        super(context);
        modelItem = item;
        DebugModelItemEdit.ISettingEdit setting = item.getIDebugModelItemSetting();
        addText(setting.showTitle());
        valueText = addText(setting.defaultValue());
        addText(setting.rightButtonShow());
        setOnClickListener(new EditItemClickListener(this));
    }

    /**
     * Static accessor so the click listener can reach the private model item when building the
     * dialog title.
     */
    public static DebugModelItemEdit getModelItem(EditItemView view) {
        return view.modelItem;
    }
}
