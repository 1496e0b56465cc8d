package app.baidu;

import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Forwards an OCR result to the caller. On failure the data is replaced with null, so callers
 * only get a result alongside true.
 */
public class BusinessLicenseResultCallback implements BaseApi.IObserverCallback {
    public final IReqRetCallback<Object> callback;

    public BusinessLicenseResultCallback( IReqRetCallback<Object> callback ) {
        this.callback = callback;
    }

    @Override
    public void onResult( boolean isSuc, String msg, Object obj ) {
        // Anything other than a BdAiOcrBusinessLicenseRet here throws ClassCastException.
        BdAiOcrBusinessLicenseRet result = ( BdAiOcrBusinessLicenseRet ) obj;
        if ( callback != null ) {
            if ( !isSuc ) {
                result = null;
            }
            callback.onResult( isSuc, msg, result );
        }
    }
}
