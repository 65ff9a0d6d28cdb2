/*
 * Hands each Volley error to the request listener as a failure, passing on only the error's
 * message text.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 * 错误事件转发监听器
 */
public final class ErrorMessageForwarder implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public ErrorMessageForwarder(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Throwable.getMessage can return null, so onFail may receive null.
        listener.onFail(error.getMessage());
    }
}
