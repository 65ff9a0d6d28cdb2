package com.evbedex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.landevel.gtsdrain.R

/** Shown by the file lists when they hold nothing. */
class MediaEmptyView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setText(R.string.media_empty)
    }
}
