/*
 * Forwards each response that comes in a JhComRetBean envelope to JuheApiService.handleJuheResult,
 * so the error_code check is made in one shared place.
 */
package app.juhe;

import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public class JuheComRetObserver implements BaseApi.IObserverCallback {
    public final IReqRetCallback<Object> callback;

    @Override
    public void onResult(boolean success, String msg, Object obj) {
        // obj must be a JhComRetBean or null. A JhComRet1Bean response belongs with
        // handleJuhe1Result instead.
        JuheApiService.handleJuheResult(success, msg, (JhComRetBean) obj, this.callback);
    }

    public JuheComRetObserver(IReqRetCallback<Object> callback) {
        this.callback = callback;
    }
}
