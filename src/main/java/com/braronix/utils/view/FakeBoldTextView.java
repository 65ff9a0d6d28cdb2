/*
 * A text view that draws all of its text in synthetic bold by turning on fake-bold on its paint
 * when it is constructed.
 */
package com.braronix.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import base.common.widget.BaseTextView;

public class FakeBoldTextView extends BaseTextView {

    public FakeBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }

}
