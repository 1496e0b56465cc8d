package app.juhe;

import callback.ResultCallback;

import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.basic.retrofit.BaseApi;

public class JuheComRetObserverE implements BaseApi.IObserverCallback {
    public final ResultCallback callback;

    /**
     * The response must be a JhComRetBean, or the cast throws ClassCastException. handleJuheResult
     * checks error_code.
     */
    @Override
    public void onResult(boolean success, String str, Object obj) {
        JuheApiService.handleJuheResult(success, str, (JhComRetBean) obj, this.callback);
    }

    public JuheComRetObserverE(ResultCallback callback) {
        this.callback = callback;
    }
}
