/*
 * A debug button that opens the second page for target when tapped. Which page opens depends on
 * target, not on the DebugModel passed to the superclass with the title.
 */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.model.DebugModel;

public class OpenDebugModelButton extends DebugModelItemButtonFac.MISettingButton2 {
	public       DebugModelItemButtonFac   outer;
	public final DebugModel                target;
	
	public OpenDebugModelButton(DebugModelItemButtonFac outer, String showTitle, DebugModel debugModel, DebugModel target) {
		super(showTitle, debugModel);
		this.target = target;
	}
	
	@Override
	public void onClick(Context context) {
		DebugToolSecondPageActivity.start(context, target);
		
	}
}
