package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import java.util.List;

/** A select item: shown as ChangeItemView, choosing one of its ExpandItems in SelectDialog. */
public class DebugModelItemChange extends DebugModelItem<DebugModelItemChange.ISettingChange> {
    @Override
    public DebugModelItemType getItemType() {
        return DebugModelItemType.CHANGE;
    }

    public interface ISettingChange extends IDebugModelItemSetting {
        List<ExpandItem> expandItems();

        void onChangeValue(Context context, ExpandItem item);
    }
}
