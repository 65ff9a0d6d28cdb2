package com.gmiles.cleaner.module.home.boost.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DeepCleanResultView extends FrameLayout {
    public static int adStyle;

    public DeepCleanResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
