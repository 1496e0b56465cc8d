/*
 * Stand-in for the maker's Retrofit service holder (stark.common.basic.retrofit.BaseApiSub): a
 * subclass names its base url and service interface; the service is created once. Every request
 * goes through stubserver.StubServer.redirect, so the setting "stub.server" points it at the
 * local stand-in server (unset: the url as written).
 */
package stark.common.basic.retrofit;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

public abstract class BaseApiSub {

    private Object apiService;

    @NonNull
    public abstract Object createApiService();

    /** A client of the subclass's own, or null for a plain one. */
    public abstract OkHttpClient setClient();

    public synchronized Object getApiService() {
        if (apiService == null) {
            apiService = createApiService();
        }
        return apiService;
    }

    protected Retrofit initRetrofit(String baseUrl) {
        OkHttpClient client = setClient();
        OkHttpClient.Builder builder = client == null ? new OkHttpClient.Builder() : client.newBuilder();
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            String url = request.url().toString();
            String to = StubServer.redirect(url);
            return chain.proceed(to.equals(url) ? request : request.newBuilder().url(to).build());
        });
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
