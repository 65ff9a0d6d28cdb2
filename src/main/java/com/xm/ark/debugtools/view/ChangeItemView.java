/*
 * Builds a tappable debug row for a change-type setting: the setting's title, then an empty text
 * meant for the chosen value. A tap opens a selection dialog.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.widget.TextView;

import com.xm.ark.debugtools.model.subitem.DebugModelItemChange;

public class ChangeItemView extends ItemRowView {
    public final TextView selectedValueText;
    /**
     * Package-private so ChangeItemClickListener, in the same package, can read it on each click.
     */
    final DebugModelItemChange.ISettingChange setting;

    public ChangeItemView(Context context, DebugModelItemChange item) {
        super(context);
        setting = item.getIDebugModelItemSetting();
        addText(setting.showTitle());
        selectedValueText = addText("");
        setOnClickListener(new ChangeItemClickListener(this));
    }
}
