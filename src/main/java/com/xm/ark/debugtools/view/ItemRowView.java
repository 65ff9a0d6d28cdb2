/*
 * Base of the debug rows: a vertical LinearLayout with fixed padding where each addText call
 * stacks one more TextView and returns it.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class ItemRowView extends LinearLayout {
    ItemRowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Padding values are raw pixels, not dp.
        setPadding(32, 24, 32, 24);
    }

    TextView addText(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        addView(view);
        return view;
    }
}
