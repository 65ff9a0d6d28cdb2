/*
 * Shows one text button built in code, with no layout resource. Tapping it goes to a
 * DeepCleanClickListener built with this activity. junkSize is a public field that startClean
 * resets.
 */
package com.gmiles.cleaner.module.home.newfunction.funcion.deepclean.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.gmiles.cleaner.R;

import unnamed.DeepCleanClickListener;

public class DeepCleanScanActivity extends Activity {
    public long junkSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView clean = new TextView(this);
        clean.setText(R.string.deep_clean_start);
        clean.setOnClickListener(new DeepCleanClickListener(this));
        setContentView(clean);
    }

    /** Sets the found junk size to 0; no file is deleted. */
    public void startClean() {
        junkSize = 0;
    }
}
