/*
 * OK handler for EditItemDialog. It reads the typed text and follows the dialog's value callback
 * back to the EditItemView that opened it. It then passes the text to that item's onChangeValue
 * along with the view's context. The dialog closes and the click is tracked whether or not the
 * value was accepted.
 */
package com.xm.ark.debugtools.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.view.EditItemView;
import com.xm.ark.debugtools.view.EditItemValueCallback;

import unnamed.EditItemDialog;

public class EditItemDialogOkListener implements View.OnClickListener {
	public final  EditItemDialog         dialog;
	
	public EditItemDialogOkListener(EditItemDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		final EditItemDialog.ValueCallback callback = dialog.itemCallback;
		final EditText inputField = dialog.inputField;
		final String vv = inputField.getText().toString();
		// This cast requires the dialog's callback to be an EditItemValueCallback; any other
		// ValueCallback throws ClassCastException here.
		final EditItemValueCallback listener = (EditItemValueCallback) callback;
		// apply the new value to the item's setting and show it only if the setting accepted it
		if (vv != null && EditItemView.getModelItem(listener.clickListener.editItemView) != null && EditItemView.getModelItem(listener.clickListener.editItemView)
				.getIDebugModelItemSetting().onChangeValue(listener.clickListener.editItemView.getContext(), vv)) {
			TextView valueText = listener.clickListener.editItemView.valueText;
			valueText.setText(vv);
		}
		dialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		
	}
}
