// Stand-in for the xm.ark base SDK (not served): the support service the app provides.
package com.xm.ark.base.services;

import android.content.Context;

public interface ISupportService {
    void launchPolicyPage(Context context);
}
