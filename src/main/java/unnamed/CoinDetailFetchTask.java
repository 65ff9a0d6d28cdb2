/*
 * Runnable that asks the CoinProvider's network controller for a user's coin detail. It wraps the
 * caller's success and error callbacks in provider-aware listeners first. The constructor captures
 * everything the request needs, so the task can be posted and run later on any thread.
 */
package unnamed;

import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

public final class CoinDetailFetchTask implements Runnable {
    public final CallBackErrorListener errorListener;
    public final CoinProvider coinProvider;
    public final String userId;
    public final CallBackListener listener;

    @Override
    public final void run() {
        CoinProvider coinProvider = this.coinProvider;
        String userId = this.userId;
        CallBackErrorListener callBackErrorListener = this.errorListener;
        CallBackListener callBackListener = this.listener;
        // The success wrapper receives both caller callbacks, while the error wrapper below
        // receives only the error callback.
        CoinDetailResponseListener successListener = new CoinDetailResponseListener(coinProvider, callBackErrorListener, callBackListener);
        CoinDetailErrorListener errorListener = new CoinDetailErrorListener(coinProvider, callBackErrorListener);

        coinProvider.netController.getUserCoinDetailInfo(userId, successListener, errorListener);
    }

    public CoinDetailFetchTask(CoinProvider coinProvider, String userId, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        this.coinProvider = coinProvider;
        this.userId = userId;
        this.errorListener = callBackErrorListener;
        this.listener = callBackListener;
    }
}
