/*
 * Attaches a setting to a debug item and returns that same item, so creation and setup fit in one
 * expression.
 */
package unnamed;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;

public class DebugModelItemFac<T extends IDebugModelItemSetting> {
    public DebugModelItem<T> initializeItem(DebugModelItem<T> item, T setting) {
        item.setIDebugModelItemSetting(setting);
        return item;
    }
}
