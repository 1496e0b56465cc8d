/*
 * Adapts the speech request's observer result to the caller's IReqRetCallback, passing the flag
 * and message through unchanged. On failure the result is replaced by null, so a failed call never
 * delivers a partial result. With no callback set, nothing happens.
 */
package app.baidu;

import stark.common.apis.baidu.bean.BdAiSpeechRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public class SpeechResultCallback implements BaseApi.IObserverCallback {
    public final IReqRetCallback<Object> callback;

    public SpeechResultCallback( IReqRetCallback<Object> callback ) {
        this.callback = callback;
    }

    @Override
    public void onResult( boolean isSuc, String msg, Object obj ) {
        BdAiSpeechRet result = ( BdAiSpeechRet ) obj;
        if ( callback != null ) {
            if ( !isSuc ) {
                result = null;
            }
            callback.onResult( isSuc, msg, result );
        }
    }
}
