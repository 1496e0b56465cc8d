package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.baidu.BankCardOcrCallback;
import app.baidu.BdAiHelper;
import app.baidu.BdAiSpeechHelper;
import app.baidu.IdCardOcrCallback;
import app.baidu.SpeechRecognizeCallback;
import app.juhe.JuheApi;
import app.juhe.JuheApiService;
import app.juhe.JuheCharConvertObserver;
import app.juhe.JuheComRet1Observer;
import app.juhe.JuheComRetObserver;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;

import okhttp3.FormBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;
import stubserver.StubServer;

/**
 * README example of the Baidu AI and Juhe calls, against the stand-in server on this machine:
 * mvn -q test -Dtest=ApiExample
 */
@RunWith(RobolectricTestRunner.class)
public class ApiExample {

    static int pending;

    /** Prints what a IReqRetCallback<Object> / IReqRetCallback<Object> gets. */
    static class Print implements IReqRetCallback<Object> {
        final String what;

        Print(String what) {
            this.what = what;
            pending++;
        }

        @Override
        public void onResult(boolean isSuc, String msg, Object data) {
            pending--;
            System.out.println(what + " -> " + isSuc + ", " + msg + ", " + new Gson().toJson(data));
        }
    }

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0); // sets "stub.server": the app's urls now reach it
        File image = File.createTempFile("card", ".jpg");
        Files.write(image.toPath(), "a picture".getBytes());
        File audio = File.createTempFile("speech", ".pcm");
        Files.write(audio.toPath(), new byte[32000]); // 1 s of 16 kHz 16-bit pcm

        // Baidu: each callback is what the token step hands its (flag, message, token) to
        new BankCardOcrCallback(new BdAiHelper(), new Print("bank card"), null, image.getPath()).onResult(true, "ok", "my-token");
        new IdCardOcrCallback(new BdAiHelper(), new Print("id card (url)"), null, "https://example.com/id.jpg").onResult(true, "ok", "my-token");
        new SpeechRecognizeCallback(new BdAiSpeechHelper(), new Print("speech"), null, "pcm", 16000, audio.getPath()).onResult(true, "ok", "my-token");
        new BankCardOcrCallback(new BdAiHelper(), new Print("bank card, no token"), null, image.getPath()).onResult(false, "token request failed", null);

        // Juhe
        JuheApi api = (JuheApi) JuheApiService.instance.getApiService();
        BaseApi.handleObservable(null, api.queryZodiac(new FormBody.Builder().add("key", "my-key").add("keyword", "白羊座").build()),
                new JuheComRetObserver(new Print("zodiac")));
        BaseApi.handleObservable(null, api.queryZodiac(new FormBody.Builder().add("key", "my-key").build()),
                new JuheComRetObserver(new Print("zodiac, no keyword")));
        BaseApi.handleObservable(null, api.queryPhoneAddr("my-key", "13800138000"), new JuheComRet1Observer(new Print("phone")));
        BaseApi.handleObservable(null, api.convertCharset(new FormBody.Builder().add("key", "my-key").add("text", "这个网络").add("type", "0").build()),
                new JuheCharConvertObserver(new Print("char convert")));

        // results arrive on the main thread: run its looper until all have come (10 s at most)
        for (long end = System.currentTimeMillis() + 10_000; pending > 0 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
    }
}
