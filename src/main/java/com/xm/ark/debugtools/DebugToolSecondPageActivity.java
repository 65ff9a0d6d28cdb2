/*
 * A second-level debug screen. start puts only a DebugModel's tag in the intent, and onCreate
 * looks the model up again in DebugModelManager. It then adds one view per item to debug_items:
 * EditItemView for EDIT, ChangeItemView for CHANGE, and a Button for anything else, whose setting
 * supplies the title and click action.
 */
package com.xm.ark.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landevel.gtsdrain.R;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChange;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEdit;
import com.xm.ark.debugtools.model.subitem.DebugModelItemType;
import com.xm.ark.debugtools.view.ChangeItemView;
import com.xm.ark.debugtools.view.EditItemView;

import unnamed.DebugModelManager;

/** Lists one DebugModel's items; the model is found by its tag in DebugModelManager. */
public class DebugToolSecondPageActivity extends Activity {
    private static final String EXTRA_TAG = "debugModelTag";

    public static void start(Context context, DebugModel model) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class).putExtra(EXTRA_TAG, model.getDebugModelTag());
        // Starting an activity from a non-Activity context, such as an Application, needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without the extra looks up 0.
        DebugModel model = DebugModelManager.getInstance(this).find(getIntent().getLongExtra(EXTRA_TAG, 0));
        // When the manager has no model for the tag, the activity closes before setting any
        // content.
        if (model == null) {
            finish();
            return;
        }
        setContentView(R.layout.debug_second_page);
        ((TextView) findViewById(R.id.debug_title)).setText(model.showTitle);
        LinearLayout list = findViewById(R.id.debug_items);
        for (DebugModelItem<?> item : model.getDebugModelItems()) {
            if (item.getItemType() == DebugModelItemType.EDIT) {
                list.addView(new EditItemView(this, (DebugModelItemEdit) item));
            } else if (item.getItemType() == DebugModelItemType.CHANGE) {
                list.addView(new ChangeItemView(this, (DebugModelItemChange) item));
            } else {
                // Every item that is neither EDIT nor CHANGE must carry an ISettingButton setting,
                // or this cast throws ClassCastException.
                DebugModelItemButtonFac.DebugModelItemButton.ISettingButton setting =
                        (DebugModelItemButtonFac.DebugModelItemButton.ISettingButton) item.getIDebugModelItemSetting();
                Button button = new Button(this);
                button.setText(setting.showTitle());
                button.setOnClickListener(v -> setting.onClick(this));
                list.addView(button);
            }
        }
    }
}
