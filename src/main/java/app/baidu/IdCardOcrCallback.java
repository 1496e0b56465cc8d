/*
 * Second step of identity-card recognition: with a non-empty access token it posts the image to
 * the id-card endpoint and routes the reply through IdCardResultCallback to the caller. Without a
 * token the caller's callback, if set, gets the token step's flag and message and a null result.
 */
package app.baidu;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import okhttp3.FormBody;

import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

public class IdCardOcrCallback implements IReqRetCallback<Object> {

    public final IReqRetCallback<Object> callback;
    public final LifecycleOwner lifecycleOwner;
    public final String imagePath;

    public IdCardOcrCallback( BdAiHelper apiHelper, IReqRetCallback<Object> callback, LifecycleOwner lifecycleOwner, String imagePath ) {
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
        this.imagePath = imagePath;
    }

    @Override
    public void onResult( boolean isSuc, String msg, @Nullable Object obj ) {
        String token = ( String ) obj;
        if ( TextUtils.isEmpty( token ) ) {
            if ( callback != null ) {
                callback.onResult( isSuc, msg, null );
            }
            
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add( imagePath.startsWith( "http" ) ? "url" : "image", imagePath );
            // This code asks for the front side of the card in every request.
            builder.add( "id_card_side", "front" );
            BaseApi.handleObservable( lifecycleOwner, ( ( BdAiOcrApi ) OcrApiHelper.instance.getApiService() ).recognizeIdCard( token, builder.build() ),
                    new IdCardResultCallback( this.callback ) );
        }
    }
}
