/*
 * Retrofit declarations of two GET endpoints, each returning the raw ResponseBody as an RxJava
 * Observable and leaving JSON parsing to callers such as EssayDetailActivity.
 */
package com.qualatro.moequest.network.api;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface EssayApi {

    /**
     * {"result":1,"versionNum":n,"updateInfo":"message;apk url;download type"}
     */
    @GET("api/version")
    Observable<ResponseBody> checkVersionApi(@Query("type") String type, @Query("project") String project);

    /**
     * One item: {"id","title","text",...}
     */
    @GET("api/essay")
    Observable<ResponseBody> getEssayApi(@Query("id") String id);
}
