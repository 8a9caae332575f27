/*
 * Builds one shared Api instance on the first call and returns it afterwards; the method is
 * synchronized so concurrent first calls cannot build two clients. Connecting and reading each
 * time out after 15 seconds.
 */
package com.dalbenix.base.net;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * The Retrofit client of {@link Api}. The system property api.base.url, read on every request,
 * sends Api's absolute URLs to another scheme, host and port with the path kept.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "api.base.url";

    private static Api api;

    public static synchronized Api getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // When the property does not parse as an http or https URL, parse returns
                        // null and the request goes out unchanged.
                        HttpUrl base = HttpUrl.parse(System.getProperty(BASE_URL_PROPERTY, ""));
                        if (base != null) {
                            HttpUrl url = request.url().newBuilder()
                                    .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            // Gson parses response bodies, and the RxJava2 adapter lets Api methods return
            // reactive types.
            api = new Retrofit.Builder()
                    .baseUrl(Api.API_BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }
}
