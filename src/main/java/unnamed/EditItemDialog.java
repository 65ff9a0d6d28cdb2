/*
 * A text-input dialog that shares the debug layout with SelectDialog. It hides the list, prefills
 * the input, and wires cancel and OK to listeners that receive this dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.landevel.gtsdrain.R;
import com.xm.ark.debugtools.dialog.EditItemDialogCancelListener;
import com.xm.ark.debugtools.dialog.EditItemDialogOkListener;

public class EditItemDialog extends Dialog {
    /**
     * Public so the OK listener can tell which row the value belongs to; the interface itself
     * declares no methods.
     */
    public final ValueCallback itemCallback;
    public final EditText inputField;

    public EditItemDialog(Context context, String title, CharSequence value, ValueCallback itemCallback) {
        super(context);
        this.itemCallback = itemCallback;
        setTitle(title);
        setContentView(R.layout.debug_dialog);
        // The layout holds both a list and an input field, and this dialog uses only the input.
        findViewById(R.id.debug_list).setVisibility(View.GONE);
        inputField = findViewById(R.id.debug_input);
        inputField.setText(value);
        findViewById(R.id.debug_cancel).setOnClickListener(new EditItemDialogCancelListener(this));
        findViewById(R.id.debug_ok).setOnClickListener(new EditItemDialogOkListener(this));
    }

    public interface ValueCallback {
    }
}
