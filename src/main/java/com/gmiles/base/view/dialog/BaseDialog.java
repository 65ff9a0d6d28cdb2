/*
 * A dialog that uses the platform's Material light dialog theme without an action bar.
 */
package com.gmiles.base.view.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
    }
}
