/*
 * An editable debug item of kind EDIT. ISettingEdit supplies the default value, rightButtonShow,
 * editDialogTitleShow and onChangeValue, which receives the typed text and returns whether it was
 * accepted. ISettingEditAdapter fills in the two labels from StringHelper.format.
 * JumpTestISettingEdit returns four strings fixed in its constructor.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.model.IDebugModelItemSetting;

import unnamed.StringHelper;

public class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {
	
	@Override
	public DebugModelItemType getItemType() {
		DebugModelItemType localDebugModelItemType = DebugModelItemType.EDIT;
		
		return localDebugModelItemType;
		
	}
	
	public interface ISettingEdit extends IDebugModelItemSetting {
		
		String defaultValue();
		
		/**
		 * EditItemDialogOkListener shows the typed text on the item's view only when this returns
		 * true; the dialog closes either way.
		 */
		boolean onChangeValue(Context paramContext, String paramString);
		
		String rightButtonShow();
		
		String editDialogTitleShow();
	}
	
	public static abstract class ISettingEditAdapter implements ISettingEdit {
		@Override
		public String rightButtonShow() {
			return StringHelper.format("");
		}
		
		@Override
		public String editDialogTitleShow() {
			return StringHelper.format("");
		}
	}
	
	/**
	 * Subclasses still have to supply onChangeValue; the four strings are fixed at construction
	 * and returned unchanged.
	 */
	public static abstract class JumpTestISettingEdit implements ISettingEdit {
		private final String defaultValue;
		private final String rightButtonShow;
		private final String editDialogTitleShow;
		private final String showTitle;
		
		public JumpTestISettingEdit(String defaultValue, String rightButtonShow, String editDialogTitleShow, String showTitle) {
			this.defaultValue = defaultValue;
			this.rightButtonShow = rightButtonShow;
			this.editDialogTitleShow = editDialogTitleShow;
			this.showTitle = showTitle;
		}
		
		@Override
		public String defaultValue() {
			return defaultValue;
		}
		
		@Override
		public String rightButtonShow() {
			return rightButtonShow;
		}
		
		@Override
		public String editDialogTitleShow() {
			return editDialogTitleShow;
		}
		
		@Override
		public String showTitle() {
			return showTitle;
		}
	}
}
