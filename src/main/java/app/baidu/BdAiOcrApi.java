/*
 * Retrofit service for three OCR endpoints, reached in this package through OcrApiHelper's service
 * and called by the OCR callback classes. Every method posts a form-encoded body to a relative
 * path and passes the access token as a query parameter. Only the bank-card call wraps its result
 * in BdAiImgRet.
 */
package app.baidu;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.baidu.bean.BdAiOcrBankCardRet;
import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;

public interface BdAiOcrApi {
    /**
     * The Content-Type header matches the FormBody bodies the callers build.
     */
    @Headers( "Content-Type: application/x-www-form-urlencoded" )
    @POST( "v1/bankcard" )
    Observable< BdAiImgRet< BdAiOcrBankCardRet >> recognizeBankCard( @Query( "access_token" ) String accessToken, @Body RequestBody requestBody );

    @Headers( "Content-Type: application/x-www-form-urlencoded" )
    @POST( "v1/business_license" )
    Observable< BdAiOcrBusinessLicenseRet > recognizeBusinessLicense( @Query( "access_token" ) String accessToken, @Body RequestBody requestBody );

    @Headers( "Content-Type: application/x-www-form-urlencoded" )
    @POST( "v1/idcard" )
    Observable< BdAiOcrIdCardRet > recognizeIdCard( @Query( "access_token" ) String accessToken, @Body RequestBody requestBody );
}
