// Stand-in for the xm.ark support SDK (not served): GeneralWinningDialog2's third inner class, holding its dialog.
package com.xm.ark.support.functions.WinningDialog;

public class GeneralWinningDialog2$3 {
    public final GeneralWinningDialog2 dialog;

    public GeneralWinningDialog2$3(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }
}
