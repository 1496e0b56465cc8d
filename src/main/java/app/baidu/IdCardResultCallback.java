package app.baidu;

import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Forwards an OCR result to the caller. On failure the data is replaced with null, so callers
 * only get a result alongside true.
 */
public class IdCardResultCallback implements BaseApi.IObserverCallback {
    public final IReqRetCallback<Object> callback;

    public IdCardResultCallback( IReqRetCallback<Object> callback ) {
        this.callback = callback;
    }

    @Override
    public void onResult( boolean isSuc, String msg, Object obj ) {
        // Anything other than a BdAiOcrIdCardRet here throws ClassCastException.
        BdAiOcrIdCardRet result = ( BdAiOcrIdCardRet ) obj;
        if ( callback != null ) {
            if ( !isSuc ) {
                result = null;
            }
            callback.onResult( isSuc, msg, result );
        }
    }
}
