// Stand-in for the xm.ark base SDK (not served): a request's failure callback.
package com.xm.ark.base.net;

public interface ICommonRequestListener {
    void onFail(String msg);
}
