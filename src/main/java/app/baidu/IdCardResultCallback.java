package app.baidu;

import api.ReqCallback;

import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.basic.retrofit.BaseApi;

/**
 * Forwards an OCR result to the caller. On failure the data is replaced with null, so callers
 * only get a result alongside true.
 */
public class IdCardResultCallback implements BaseApi.IObserverCallback {
    public final ReqCallback callback;

    public IdCardResultCallback( ReqCallback callback ) {
        this.callback = callback;
    }

    @Override
    public void onResult( boolean z, String str, Object obj ) {
        // Anything other than a BdAiOcrIdCardRet here throws ClassCastException.
        BdAiOcrIdCardRet result = ( BdAiOcrIdCardRet ) obj;
        ReqCallback callback = this.callback;
        if ( callback != null ) {
            if ( !z ) {
                result = null;
            }
            callback.onResult( z, str, result );
        }
    }
}
