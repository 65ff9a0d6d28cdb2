/*
 * Cancel handler for EditItemDialog: dismisses the dialog without touching the item's value, then
 * reports the click to SensorsDataAutoTrackHelper.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.EditItemDialog;

public class EditItemDialogCancelListener implements View.OnClickListener {
	public final  EditItemDialog  dialog;
	
	public EditItemDialogCancelListener(EditItemDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		this.dialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		
	}
}
