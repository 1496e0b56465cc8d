/*
 * Declares the Retrofit endpoints of the Juhe data service. Each method returns an RxJava
 * Observable that a caller subscribes to. Every endpoint except one posts a form RequestBody that
 * the caller builds, including the key. Most absolute URLs override the base URL set in
 * JuheApiService.createApiService. Responses come in two envelopes: JhComRetBean succeeds on
 * error_code 0 and JhComRet1Bean on resultcode 200, and each has its own handler in
 * JuheApiService. One endpoint returns a bare bean, which JuheCharConvertObserver unwraps.
 */
package app.juhe;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import stark.common.apis.juhe.bean.JhBestStatureBean;
import stark.common.apis.juhe.bean.JhBirthEightBean;
import stark.common.apis.juhe.bean.JhBirthFlowerBean;
import stark.common.apis.juhe.bean.JhBirthdayBook;
import stark.common.apis.juhe.bean.JhCharConvertBean;
import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.apis.juhe.bean.JhDreamCategoryBean;
import stark.common.apis.juhe.bean.JhDreamDetailBean;
import stark.common.apis.juhe.bean.JhFootballGamesBean;
import stark.common.apis.juhe.bean.JhFootballGamesRankBean;
import stark.common.apis.juhe.bean.JhGnyjBean;
import stark.common.apis.juhe.bean.JhIpAddrBean;
import stark.common.apis.juhe.bean.JhJtwzdmQueryBean;
import stark.common.apis.juhe.bean.JhNewDetailBean;
import stark.common.apis.juhe.bean.JhNewsListBean;
import stark.common.apis.juhe.bean.JhPhoneAddrBean;
import stark.common.apis.juhe.bean.JhZodiacInfoBean;

/**
 * 聚合数据api
 */
public interface JuheApi {
    /**
     * This is the only relative path here, so Retrofit resolves it against the base URL given in
     * JuheApiService.createApiService.
     */
    @POST("fapig/zodiac/query")
    Observable<JhComRetBean<JhZodiacInfoBean>> queryZodiac(@Body RequestBody requestBody);

    /**
     * This endpoint uses the second envelope, so its result must go through handleJuhe1Result and
     * not handleJuheResult, whose error_code check would misread it.
     */
    @POST("https://apis.juhe.cn/ip/ipNewV3")
    Observable<JhComRet1Bean<JhIpAddrBean>> queryIpAddr(@Body RequestBody requestBody);

    @POST("https://apis.juhe.cn/birthEight/query")
    Observable<JhComRetBean<JhBirthEightBean>> queryBirthEight(@Body RequestBody requestBody);

    /**
     * The result is a list, so a success with no matches may give an empty list rather than null.
     */
    @POST("https://v.juhe.cn/dream/category")
    Observable<JhComRetBean<List<JhDreamCategoryBean>>> queryDreamCategory(@Body RequestBody requestBody);

    @POST("https://v.juhe.cn/dream/query")
    Observable<JhComRetBean<List<JhDreamDetailBean>>> queryDreamDetail(@Body RequestBody requestBody);

    @POST("https://apis.juhe.cn/fapig/football/rank")
    Observable<JhComRetBean<JhFootballGamesRankBean>> queryFootballRank(@Body RequestBody requestBody);

    @POST("https://apis.juhe.cn/fapig/football/query")
    Observable<JhComRetBean<JhFootballGamesBean>> queryFootballGames(@Body RequestBody requestBody);

    @POST("https://v.juhe.cn/toutiao/index")
    Observable<JhComRetBean<JhNewsListBean>> queryToutiaoIndex(@Body RequestBody requestBody);

    @POST("https://v.juhe.cn/toutiao/content")
    Observable<JhComRetBean<JhNewDetailBean>> queryToutiaoContent(@Body RequestBody requestBody);

    /**
     * This is the only GET. key and phone travel as query parameters instead of a body, so callers
     * pass plain strings and need no RequestBody.
     */
    @GET("https://apis.juhe.cn/mobile/get")
    Observable<JhComRet1Bean<JhPhoneAddrBean>> queryPhoneAddr(@Query("key") String key, @Query("phone") String phone);

    /**
     * The response has no envelope and there is no error_code to check, so JuheCharConvertObserver
     * hands on only the bean's outstr.
     */
    @POST("https://japi.juhe.cn/charconvert/change.from")
    Observable<JhCharConvertBean> convertCharset(@Body RequestBody requestBody);

    @POST("https://apis.juhe.cn/gnyj/query")
    Observable<JhComRetBean<List<JhGnyjBean>>> queryGnyj(@Body RequestBody requestBody);

    @POST("https://apis.juhe.cn/fapig/stature/query")
    Observable<JhComRetBean<JhBestStatureBean>> queryStature(@Body RequestBody requestBody);

    @POST("https://apis.juhe.cn/fapig/birthdayFlower/query")
    Observable<JhComRetBean<JhBirthFlowerBean>> queryBirthdayFlower(@Body RequestBody requestBody);

    @POST("https://apis.juhe.cn/fapig/birthdayBook/query")
    Observable<JhComRetBean<JhBirthdayBook>> queryBirthdayBook(@Body RequestBody requestBody);

    @POST("https://apis.juhe.cn/fapigw/wzdm/query")
    Observable<JhComRetBean<JhJtwzdmQueryBean>> queryWzdm(@Body RequestBody requestBody);
}
