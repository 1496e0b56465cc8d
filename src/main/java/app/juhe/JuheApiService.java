/*
 * Builds the Retrofit proxy for JuheApi and turns both Juhe response envelopes into a single
 * callback shape of success, message and result. Observers such as JuheComRetObserver pass each
 * response to handleJuheResult or handleJuhe1Result, which decides success from the transport flag
 * first and then from the envelope's code.
 */
package app.juhe;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.basic.retrofit.BaseApiSub;
import stark.common.basic.retrofit.IReqRetCallback;

public class JuheApiService extends BaseApiSub {
    /**
     * Created eagerly when the class loads and shared by every caller.
     */
    public static JuheApiService instance = new JuheApiService();

    /**
     * A null callback makes this do nothing. When success is true the bean must be non-null.
     * Example: error_code 10012 gives (false, reason, null), while error_code 0 gives (true,
     * reason, result).
     */
    public static void handleJuheResult(boolean success, String msg, JhComRetBean jhComRetBean, IReqRetCallback<Object> callback) {
        if (callback != null) {
            if (!success) {
                callback.onResult(false, msg, null);
            } else if (jhComRetBean.getError_code() != 0) {
                callback.onResult(false, jhComRetBean.getReason(), null);
            } else {
                callback.onResult(true, jhComRetBean.getReason(), jhComRetBean.getResult());
            }
        }
    }

    /**
     * This is the same flow as handleJuheResult, but success needs resultcode 200. So resultcode 0
     * counts as a failure here, even though it means success in the other envelope.
     */
    public static void handleJuhe1Result(boolean success, String msg, JhComRet1Bean jhComRet1Bean, IReqRetCallback<Object> callback) {
        if (callback != null) {
            if (!success) {
                callback.onResult(false, msg, null);
            } else if (jhComRet1Bean.getResultcode() != 200) {
                callback.onResult(false, jhComRet1Bean.getReason(), null);
            } else {
                callback.onResult(true, jhComRet1Bean.getReason(), jhComRet1Bean.getResult());
            }
        }
    }

    @Override
    @NonNull
    public Object createApiService() {
        // Absolute URLs on JuheApi methods replace this base, so only relative paths use it.
        return initRetrofit("https://apis.juhe.cn/").create(JuheApi.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }
}
