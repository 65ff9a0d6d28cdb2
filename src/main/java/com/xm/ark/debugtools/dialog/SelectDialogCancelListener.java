/*
 * Cancel handler for SelectDialog: calls refresh on the dialog's adapter and dismisses without
 * passing anything to the setting, then reports the click to SensorsDataAutoTrackHelper.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.SelectDialog;

public class SelectDialogCancelListener implements View.OnClickListener {
	public final SelectDialog dialog;
	
	public SelectDialogCancelListener(SelectDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		this.dialog.adapter.refresh();
		this.dialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		
	}
}
