package app.baidu;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import stark.common.apis.baidu.bean.BdAiSpeechRet;

/**
 * Baidu short speech recognition, raw upload: the audio is the body, its format and rate travel in
 * the Content-Type header (e.g. "audio/pcm;rate=16000").
 */
public interface BdAiSpeechApi {
    @POST( "server_api" )
    Observable< BdAiSpeechRet > recognize( @Header( "Content-Type" ) String contentType, @Query( "cuid" ) String cuid, @Query( "token" ) String token, @Body RequestBody body );
}
