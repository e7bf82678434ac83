package com.qualatro.moequest.network;

import com.qualatro.moequest.network.api.EssayApi;
import com.qualatro.moequest.network.api.MeiziTuApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The app's backend API and the signed-in user's fields.
 */
public class RetrofitHelper {

    /**
     * The backend's address: by default the stub backend on this machine.
     */
    public static String baseUrl = "http://127.0.0.1:8086/";

    public static String userid = "";
    public static String username = "";
    public static String headimage = "";
    public static String persionalSign = "";

    public static MeiziTuApi getMeiziTuApi() {
        return createApi(MeiziTuApi.class);
    }

    public static EssayApi getEssayApi() {
        return createApi(EssayApi.class);
    }

    private static <T> T createApi(Class<T> clazz) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(clazz);
    }
}
