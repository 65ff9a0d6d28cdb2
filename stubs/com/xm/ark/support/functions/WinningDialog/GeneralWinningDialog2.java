// Stand-in for the xm.ark support SDK (not served): the winning dialog page and its ad container.
package com.xm.ark.support.functions.WinningDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class GeneralWinningDialog2 extends Activity {
    private ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
    }

    public static ViewGroup getContainer(GeneralWinningDialog2 dialog) {
        return dialog.container;
    }
}
