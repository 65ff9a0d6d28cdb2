/*
 * An ImageView with only the XML-inflation constructor; it adds no behavior of its own.
 */
package com.dorvivio.diskdiggerpro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ExportImageView extends ImageView {

    public ExportImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
