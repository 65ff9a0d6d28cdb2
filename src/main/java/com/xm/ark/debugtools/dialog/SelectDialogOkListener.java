/*
 * OK handler for SelectDialog. It takes the ExpandItem at the adapter's selected index and hands
 * it to the setting behind the ChangeItemSelectCallback. It then shows the item's title and data
 * on the ChangeItemView, dismisses the dialog and tracks the click.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.model.subitem.ExpandItem;
import com.xm.ark.debugtools.view.ChangeItemSelectCallback;

import java.util.List;

import unnamed.SelectDialog;

public class SelectDialogOkListener implements View.OnClickListener {
	public final SelectDialog dialog;
	
	public SelectDialogOkListener(SelectDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		final SelectDialog.ItemCallback callback = this.dialog.callback;
		final List<ExpandItem> dps = SelectDialog.getItems(this.dialog);
		int position = dialog.adapter.selectedIndex;
		
		// selectedIndex must be within the item list, or get throws IndexOutOfBoundsException; for
		// example, index 3 of three items fails.
		ExpandItem dp = (ExpandItem) dps.get(position);
		final ChangeItemSelectCallback listener = (ChangeItemSelectCallback) callback;
		listener.setting.onChangeValue(listener.clickListener.changeItemView.getContext(), dp);
		// A null entry still reaches onChangeValue but leaves the text unchanged. An item titled
		// Test with data 42 shows Test with 42 on the next line.
		if (dp != null) {
			TextView selectedValueText = listener.clickListener.changeItemView.selectedValueText;
			selectedValueText.setText(dp.showTitle() + "\n" + dp.data().toString());
		}
		
		this.dialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		
	}
}
