// Stand-in for the xm.ark privacy agreement SDK (not served): the dialog asking again, with its result callback.
package com.xm.ark.privacyAgreement;

import android.app.Dialog;
import android.content.Context;

public class PrivacyAgreementAgainDialog extends Dialog {
    public interface Callback {
        void onResult(int result);
    }

    private final Callback callback;

    public PrivacyAgreementAgainDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public static Callback getCallback(PrivacyAgreementAgainDialog dialog) {
        return dialog.callback;
    }
}
