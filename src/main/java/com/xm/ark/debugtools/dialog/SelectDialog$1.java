package com.xm.ark.debugtools.dialog;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.SelectDialog;

public class SelectDialog$1 implements View.OnClickListener {
	public final SelectDialog dialog;
	
	public SelectDialog$1(SelectDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		for (int i = 0; i < 10; i++) {}
		this.dialog.adapter.refresh();
		this.dialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
			System.out.println("i am a java");
		
	}
}
