package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.DebugModel;

public class DebugModelItemButtonFac$1 extends DebugModelItemButtonFac.MISettingButton2 {
	public       DebugModelItemButtonFac   this$0;
	public final DebugModel                val$debugModel;
	
	public DebugModelItemButtonFac$1(DebugModelItemButtonFac outer, String showTitle, DebugModel debugModel, DebugModel debugModel1) {
		super(showTitle, debugModel);
		val$debugModel = debugModel1;
	}
	
	@Override
	public void onClick(Context context) {
		DebugToolSecondPageActivity.oOooO0OO(context, val$debugModel);
		
	}
}
