package unnamed;

import com.xm.ark.privacyAgreement.PrivacyAgreementAgainDialog;

public final class CommonUtils {
    public static void notifyResult(PrivacyAgreementAgainDialog.Callback callback, int result) {
        if (callback != null) callback.onResult(result);
    }
}
