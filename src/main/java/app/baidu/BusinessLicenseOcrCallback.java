/*
 * Second step of business-licence recognition: given the access token from the first step, it
 * posts the image to the licence endpoint and sends the reply through
 * BusinessLicenseResultCallback to the caller's callback. An empty token ends the chain,
 * forwarding the token step's flag and message with a null result.
 */
package app.baidu;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import okhttp3.FormBody;

import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public class BusinessLicenseOcrCallback implements IReqRetCallback<Object> {

    public final IReqRetCallback<Object> callback;

    public final LifecycleOwner lifecycleOwner;

    public final String imagePath;

    public BusinessLicenseOcrCallback( BdAiHelper apiHelper, IReqRetCallback<Object> callback, LifecycleOwner lifecycleOwner, String imagePath ) {
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
        this.imagePath = imagePath;
    }

    @Override
    public void onResult( boolean isSuc, String msg, @Nullable Object object ) {
        String accessToken =  (String) object;
        if ( TextUtils.isEmpty( accessToken ) ) {
            if ( callback != null ) {
                callback.onResult( isSuc, msg,  null );
            }
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        // A path starting with http (https included) is sent as a url for the service to fetch;
        // any other path is sent under the key image.
        builder.add( imagePath.startsWith("http") ?  "url" : "image", imagePath );
        BaseApi.handleObservable( lifecycleOwner, ( ( BdAiOcrApi ) OcrApiHelper.instance.getApiService() ).recognizeBusinessLicense( accessToken, builder.build() ),
                new BusinessLicenseResultCallback( this.callback ) );
    }
}
