/*
 * Adapts the bare character-conversion response to an IReqRetCallback by forwarding the success
 * flag and message unchanged and replacing the bean with its outstr text.
 */
package app.juhe;

import stark.common.apis.juhe.bean.JhCharConvertBean;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

/**
 * 自定义回调
 */
public class JuheCharConvertObserver implements BaseApi.IObserverCallback {
    public final IReqRetCallback<Object> callback;

    @Override
    public void onResult(boolean success, String msg, Object obj) {
        // obj must be a JhCharConvertBean or null, or the cast throws a ClassCastException.
        JhCharConvertBean jhCharConvertBean = (JhCharConvertBean) obj;
        if (callback != null) {
            // The success flag is passed on as given, so a true result can still carry a null
            // outstr if the bean lacks it.
            callback.onResult(success, msg, jhCharConvertBean == null ? null : jhCharConvertBean.outstr);
        }
    }

    public JuheCharConvertObserver(IReqRetCallback<Object> callback) {
        this.callback = callback;
    }
}
