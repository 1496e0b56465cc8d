/*
 * Second step of speech recognition: given an access token, it uploads the audio file to the
 * speech service and hands the reply to SpeechResultCallback. An empty token ends the chain by
 * forwarding the token step's flag and message with a null result. Before uploading, it normalises
 * the audio type, obtains a device id and builds a format string from the type and the sample
 * rate.
 */
package app.baidu;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;

import okhttp3.RequestBody;

import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

import util.UdidUtil;

public class SpeechRecognizeCallback implements IReqRetCallback<Object> {

    public final int sampleRate;
    public final IReqRetCallback<Object> callback;

    public final String audioPath;
    public final String audioType;

    public final LifecycleOwner lifecycleOwner;

    public SpeechRecognizeCallback( BdAiSpeechHelper helper, IReqRetCallback<Object> callback, LifecycleOwner lifecycleOwner, String audioType, int sampleRate, String  audioPath ) {
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
        this.audioType = audioType;
        this.sampleRate = sampleRate;
        this.audioPath = audioPath;
    }

    @Override
    public void onResult( boolean isSuc, String msg, @Nullable Object obj ) {
        String token = (String) obj;
        if ( TextUtils.isEmpty( token ) ) {
            if ( callback != null ) {
                callback.onResult( isSuc, msg, null );
                return;
            }
            return;
        }

        String type = audioType;
        // The prefix is added only when audio/ appears nowhere in the string: wav becomes
        // audio/wav, while audio/pcm stays as it is.
        if ( type.indexOf( "audio/" ) < 0 ) {
            type = "audio/" + type;
        }

        String udid;
        
        // cached device id, else the stored one, else a newly created one
        if (UdidUtil.udid == null) {
            // Locking on UdidUtil.class and checking again inside lets only one thread at a time
            // run the lookup, and a thread that waited reuses any id cached in the meantime.
            synchronized (UdidUtil.class) {
                if (UdidUtil.udid == null) {
                    String string = com.blankj.utilcode.util.SPUtils.getInstance().getString("KEY_UDID", null);
                    if (string != null) {
                        // A stored id is cached in UdidUtil.udid, so later calls skip the
                        // preference read.
                        UdidUtil.udid = string;
                        udid = UdidUtil.udid;
                    } else {
                        udid = UdidUtil.createUdid("");
                    }
                } else {
                    udid = UdidUtil.udid;
                }
            }
        } else {
           udid = UdidUtil.udid;
        }
        
        RequestBody body = RequestBody.create( null, new File( this.audioPath));
        // The format argument joins type and rate; for example, audio/wav at 16000 gives
        // audio/wav;rate=16000. The file body itself carries no media type.
        BaseApi.handleObservable(lifecycleOwner, ((BdAiSpeechApi) SpeechApiHelper.instance.getApiService()).recognize( type + ";rate=" + this.sampleRate, udid, token, body), new SpeechResultCallback(callback));
    }
}
