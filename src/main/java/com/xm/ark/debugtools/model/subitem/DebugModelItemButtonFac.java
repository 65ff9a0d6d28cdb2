/*
 * Defines the button kind of debug item. DebugModelItemButton reports the BUTTON type, and its
 * settings are ISettingButton objects that supply a title and handle clicks given a Context.
 * MISettingButton holds a fixed title for such settings. MISettingButton2 also keeps the
 * DebugModel it was built with, which can be read back through a static accessor.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugModelItemFac;

public class DebugModelItemButtonFac extends DebugModelItemFac<DebugModelItemButtonFac.DebugModelItemButton.ISettingButton> {
    public static class MISettingButton2 extends MISettingButton {

        private DebugModel debugModel;

        public MISettingButton2(String showTitle, DebugModel debugModel) {
            super(showTitle);
            this.debugModel = debugModel;
        }

        /**
         * This static accessor reads the private field of the given button, so passing a null
         * button throws NullPointerException.
         */
        public static DebugModel getDebugModel(MISettingButton2 button) {
            DebugModel debugModel = button.debugModel;
            return debugModel;
        }

        @Override
        public void onClick(Context context) {

        }
    }

    public static abstract class MISettingButton implements DebugModelItemButton.ISettingButton {
        /**
         * The title is fixed at construction. Concrete subclasses must still implement onClick.
         */
        private final String showTitle;

        public MISettingButton(String showTitle) {
            this.showTitle = showTitle;
        }

        @Override
        public String showTitle() {
            return this.showTitle;
        }
    }

    public static class DebugModelItemButton extends DebugModelItem<DebugModelItemButton.ISettingButton> {

        @Override
        public DebugModelItemType getItemType() {
            DebugModelItemType localDebugModelItemType = DebugModelItemType.BUTTON;

            return localDebugModelItemType;
        }

        public interface ISettingButton extends IDebugModelItemSetting {
            void onClick(Context context);
        }
    }

}
