/*
 * Stand-in for the maker's content-service client (stark.common.api.StkResApi), written from its
 * callers. getTagResourceList sends the page request over HTTP (okhttp) to the content service, or,
 * when the "stub.server" setting is set, to the stand-in server (stubserver.ContentService), and
 * hands (success, message, List<StkResBean>) back on the main thread; on failure the list is empty.
 */
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;
import stubserver.StubServer;

public class StkResApi {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The paging parameters of a list request: page counts from 1. */
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params, IReqRetCallback<Object> callback) {
        HttpUrl.Builder builder = HttpUrl.get(StubServer.redirect(url)).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(builder.build()).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                post(owner, callback, false, String.valueOf(e.getMessage()), new ArrayList<>());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        post(owner, callback, false, "HTTP " + response.code(), new ArrayList<>());
                        return;
                    }
                    JsonObject ret = new Gson().fromJson(body.string(), JsonObject.class);
                    boolean suc = ret.get("code").getAsInt() == 200;
                    String msg = ret.has("message") ? ret.get("message").getAsString() : "";
                    List<StkResBean> list = suc ? new Gson().fromJson(ret.getAsJsonObject("data").get("list"),
                            new TypeToken<List<StkResBean>>() {}.getType()) : new ArrayList<>();
                    post(owner, callback, suc, msg, list);
                } catch (Exception e) {
                    post(owner, callback, false, String.valueOf(e.getMessage()), new ArrayList<>());
                }
            }
        });
    }

    /** Delivers on the main thread, unless the owner is gone by then. */
    private static void post(LifecycleOwner owner, IReqRetCallback<Object> callback, boolean suc, String msg, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            callback.onResult(suc, msg, data);
        });
    }
}
