/*
 * Adapts a request callback to the juhe response type: each result is cast to JhComRet1Bean and
 * passed, together with the held callback, to JuheApiService.handleJuhe1Result.
 */
package app.juhe;

import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public class JuheComRet1Observer implements BaseApi.IObserverCallback {
    public final IReqRetCallback<Object> callback;

    /**
     * The response must be a JhComRet1Bean. handleJuhe1Result judges success by resultcode 200.
     */
    @Override
    public void onResult(boolean success, String msg, Object obj) {
        // A response of any other type throws ClassCastException here.
        JuheApiService.handleJuhe1Result(success, msg, (JhComRet1Bean) obj, this.callback);
    }

    public JuheComRet1Observer(IReqRetCallback<Object> callback) {
        this.callback = callback;
    }
}
