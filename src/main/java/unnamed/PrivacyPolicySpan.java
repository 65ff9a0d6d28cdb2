/*
 * Makes a stretch of text in the privacy-agreement dialog clickable. A tap reports result 2 to the
 * dialog's callback, opens the policy page through the support service, and tracks the click. The
 * span is drawn in a fixed color.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.privacyAgreement.PrivacyAgreementAgainDialog;

public class PrivacyPolicySpan extends ClickableSpan {

    public final PrivacyAgreementAgainDialog dialog;

    public PrivacyPolicySpan(PrivacyAgreementAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View widget) {
        // The callback gets its result before the policy page is launched.
        CommonUtils.notifyResult(PrivacyAgreementAgainDialog.getCallback(dialog), 2);
        ModuleService.getService(ISupportService.class).launchPolicyPage(dialog.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Calling super first keeps the standard link underline; the link color it sets is then
        // overwritten.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor(StringHelper.decode("")));
    }
}
