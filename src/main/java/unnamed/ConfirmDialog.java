/*
 * A two-button dialog whose constructor fills the title, content and both button texts from the
 * layout. Callers attach the button actions afterwards through the two setters.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gmiles.cleaner.R;

public class ConfirmDialog extends Dialog {
    private final View confirmView;
    private final View cancelView;

    public ConfirmDialog(Context context, String title, String content, String cancelText, String confirmText) {
        // This platform theme draws no window title bar, so the title appears only in the layout's
        // own text view.
        super(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_confirm_title)).setText(title);
        ((TextView) findViewById(R.id.tv_confirm_content)).setText(content);
        TextView cancel = findViewById(R.id.tv_confirm_cancel);
        cancel.setText(cancelText);
        TextView confirm = findViewById(R.id.tv_confirm_ok);
        confirm.setText(confirmText);
        // Kept as fields only so the setters can attach listeners after construction.
        cancelView = cancel;
        confirmView = confirm;
    }

    /**
     * Until a listener is set, confirm does nothing, not even dismiss, so the listener must close
     * the dialog itself, as ConfirmListener does.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    /**
     * Same rule as confirm: cancel does nothing until a listener is set, and that listener must
     * dismiss, as CancelListener does.
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }
}
