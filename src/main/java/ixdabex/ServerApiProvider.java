package ixdabex;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.api.AppApi;
import app.api.InitApi;
import app.cookie.MemoryCookieJar;
import app.cookie.SignInterceptor;

import converter.JsonConverterFactory;

import http.HttpClient;

import logging.LogInterceptor;

import rest.RestClient;

import runtime.NullChecks;

/**
 * Builds two REST services on the same base URL. They are held in static fields, so one of each is
 * shared across the process and reused after the first call.
 */
public final class ServerApiProvider extends ApiProviderBase {
    public static final ServerApiProvider instance = new ServerApiProvider();
    public static final SignInterceptor loggingInterceptor = new SignInterceptor();
    public static InitApi apiService;
    public static AppApi secondaryService;

    public final InitApi getApiService() {
        // Built only on the first call. Later calls return the cached service, and changes here
        // take effect only before that first call.
        if (apiService == null) {
            LogInterceptor dispatcherRef = dispatcher;
            Objects.requireNonNull(dispatcherRef);
            // The level is set here too, although only the secondary client adds the dispatcher to
            // its interceptors.
            dispatcherRef.level = 4;

            HttpClient.HttpClientBuilder builder = new HttpClient.HttpClientBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            // timeout takes no unit. Connect and read use 30 seconds and write uses 5 seconds.
            builder.timeout(60L);
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, unit);

            SignInterceptor interceptor = loggingInterceptor;
            NullChecks.checkParameter(interceptor, "interceptor");
            // This client adds SignInterceptor only as an application interceptor and has no
            // cookie jar.
            builder.interceptors.add(interceptor);

            builder.eventListener(registry);

            builder.writeTimeout(5L, unit);

            RestClient.RetrofitBuilder retrofitBuilder = new RestClient.RetrofitBuilder();
            retrofitBuilder.baseUrl("https://main.service.example/");

            // Each service gets its own converter factory, but every factory wraps the same
            // mapper.
            JsonConverterFactory converterFactory = createConverterFactory();
            retrofitBuilder.converterFactories.add(converterFactory);
            retrofitBuilder.client = new HttpClient(builder);

            apiService = retrofitBuilder.build().create(InitApi.class);
        }

        InitApi service = apiService;
        NullChecks.checkNotNull(service);
        return service;
    }

    public final AppApi getSecondaryService() {
        if (secondaryService == null) {
            // The cookie jar must exist before the builder reads it below. clearCache() empties
            // the same jar, which affects later requests.
            if (cache == null) {
                cache = new MemoryCookieJar();
            }

            LogInterceptor dispatcherRef = dispatcher;
            Objects.requireNonNull(dispatcherRef);
            dispatcherRef.level = 4;

            HttpClient.HttpClientBuilder builder = new HttpClient.HttpClientBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.timeout(60L);
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, unit);

            LogInterceptor dispatcher2 = dispatcher;
            NullChecks.checkParameter(dispatcher2, "interceptor");
            // The dispatcher is a network interceptor here, while SignInterceptor stays an
            // application interceptor.
            builder.networkInterceptors.add(dispatcher2);

            SignInterceptor interceptor = loggingInterceptor;
            NullChecks.checkParameter(interceptor, "interceptor");
            builder.interceptors.add(interceptor);

            builder.eventListener(registry);

            builder.writeTimeout(5L, unit);

            MemoryCookieJar cookieJar = cache;
            NullChecks.checkNotNull(cookieJar);
            builder.cookieJar = cookieJar;

            RestClient.RetrofitBuilder retrofitBuilder = new RestClient.RetrofitBuilder();
            retrofitBuilder.baseUrl("https://main.service.example/");

            JsonConverterFactory converterFactory = createConverterFactory();
            retrofitBuilder.converterFactories.add(converterFactory);
            retrofitBuilder.client = new HttpClient(builder);

            secondaryService = retrofitBuilder.build().create(AppApi.class);
        }

        AppApi service = secondaryService;
        NullChecks.checkNotNull(service);
        return service;
    }
}
