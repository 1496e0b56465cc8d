package app.baidu;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApiSub;

public class OcrApiHelper extends BaseApiSub {

    /**
     * A shared instance. The OCR callbacks read their API service from here.
     */
    public static OcrApiHelper instance = new OcrApiHelper();

    @Override
    @NonNull
    public Object createApiService() {
        return initRetrofit( "https://aip.baidubce.com/rest/2.0/ocr/" ).create( BdAiOcrApi.class );
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }
}
