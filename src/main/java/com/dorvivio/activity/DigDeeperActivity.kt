/*
 * Shows its layout and sends every tap on the whole fl_container view to a
 * ResultLayoutClickListener built with this activity.
 */
package com.dorvivio.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.dorvivio.diskdiggerpro.R
import unnamed.ResultLayoutClickListener

class DigDeeperActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dig_deeper)
        findViewById<View>(R.id.fl_container).setOnClickListener(ResultLayoutClickListener(this))
    }
}
