/*
 * Base of the debug items: a subclass reports its kind through getItemType, and the held setting
 * stays null until setIDebugModelItemSetting is called.
 */
package com.xm.ark.debugtools.model.subitem;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

public abstract class DebugModelItem<T extends IDebugModelItemSetting> {
    private T setting;

    public abstract DebugModelItemType getItemType();

    public T getIDebugModelItemSetting() {
        return setting;
    }

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }
}
