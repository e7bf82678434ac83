package com.qualatro.moequest.network.api;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface MeiziTuApi {

    /**
     * One page (time, from 1) of rows items of a category: {"reportlist":[...]}.
     */
    @GET("api/list")
    Observable<ResponseBody> getWanAnApi(@Query("dev") String dev, @Query("time") String time,
                                         @Query("rows") String rows, @Query("category") String category);
}
