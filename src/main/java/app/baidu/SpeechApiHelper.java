/*
 * Shared singleton that builds the speech service: createApiService binds BdAiSpeechApi to a fixed
 * host, and setClient supplies no OkHttpClient of its own.
 */
package app.baidu;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApiSub;

public class SpeechApiHelper extends BaseApiSub {

    public static SpeechApiHelper instance = new SpeechApiHelper();

    @Override 
    @NonNull
    public Object createApiService() {
        return  initRetrofit( "https://vop.baidu.com/" ).create( BdAiSpeechApi.class );
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }
}
