/*
 * Each call makes a new OkHttpClient with 60-second timeouts and an interceptor that adds the
 * headers before a request goes out. The two public createService forms differ only in whether an
 * Authorization value is built.
 */
package com.zalnoro.network;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: Gson bodies, RxJava 1 observables, and on every request the
 * header "key: &lt;key&gt;"; the five-argument form also sends HTTP Basic auth userId:password.
 */
public class RestClient {

    /**
     * In seconds, applied separately to connect, read and write, so one call can take longer than
     * 60 seconds in total.
     */
    static final long TIMEOUT_SECONDS = 60;

    private RestClient() {
    }

    public static <S> S createService(Class<S> serviceClass, String baseUrl, String key) {
        return create(serviceClass, baseUrl, key, null);
    }

    public static <S> S createService(Class<S> serviceClass, String baseUrl, String key, String userId, String password) {
        // Credentials.basic yields "Basic " followed by the Base64 of userId:password.
        return create(serviceClass, baseUrl, key, Credentials.basic(userId, password));
    }

    /**
     * A null authorization means the Authorization header is left off.
     */
    private static <S> S create(Class<S> serviceClass, String baseUrl, String key, String authorization) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // header() replaces any "key" header already on the request instead of adding
                    // a second one.
                    okhttp3.Request.Builder request = chain.request().newBuilder().header("key", key);
                    if (authorization != null) {
                        request.header("Authorization", authorization);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // Retrofit requires baseUrl to end with "/", or build() throws. The Gson is lenient, so
        // some malformed JSON, such as unquoted names, is accepted instead of failing.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
