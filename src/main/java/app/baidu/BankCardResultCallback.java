package app.baidu;

import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Forwards an OCR result to the caller. On failure the data is replaced with null, so callers
 * only get a result alongside true.
 */
public class BankCardResultCallback implements BaseApi.IObserverCallback {
    public final IReqRetCallback<Object> callback;

    public BankCardResultCallback( IReqRetCallback<Object> callback ) {
        this.callback = callback;
    }

    @Override
    public void onResult( boolean z, String str, Object obj ) {
        // Anything other than a BdAiImgRet here throws ClassCastException.
        BdAiImgRet result = ( BdAiImgRet ) obj;
        IReqRetCallback<Object> callback = this.callback;
        if ( callback != null ) {
            if ( !z ) {
                result = null;
            }
            callback.onResult( z, str, result );
        }
    }
}
