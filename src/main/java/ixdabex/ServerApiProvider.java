/*
 * Singleton that lazily builds and caches two Retrofit services for the main server URL. Both
 * clients use the base class's ObjectMapper and event listener, the one shared SignInterceptor and
 * the same timeouts, and both deliver callbacks on the main thread. The InitApi client has no
 * cookie jar and no logging interceptor. The AppApi client adds the logging interceptor as a
 * network interceptor and keeps cookies in the provider's MemoryCookieJar, which clearCache
 * empties.
 */
package ixdabex;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.api.AppApi;
import app.api.InitApi;
import app.cookie.MemoryCookieJar;
import app.cookie.SignInterceptor;

import config.ServerSettings;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ServerApiProvider extends ApiProviderBase {
    /**
     * The single shared provider; both getters fill static fields, so one build serves every
     * caller.
     */
    public static final ServerApiProvider instance = new ServerApiProvider();
    /**
     * The same interceptor instance is added to both clients.
     */
    public static final SignInterceptor signInterceptor = new SignInterceptor();
    /**
     * Null until getApiService first builds it.
     */
    public static InitApi apiService;
    /**
     * Null until getSecondaryService first builds it.
     */
    public static AppApi secondaryService;

    public final InitApi getApiService() {
        // Built once; later calls return the cached service unchanged.
        if (apiService == null) {
            HttpLoggingInterceptor logging = loggingInterceptor;
            Objects.requireNonNull(logging);
            // The level is set here too, although only the secondary client adds the logging
            // interceptor to its interceptors.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // The whole call may take 60 seconds. Connect and read use 30 seconds and write uses 5 seconds.
            builder.callTimeout(60L, unit);
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, unit);

            SignInterceptor interceptor = signInterceptor;
            Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            // As an application interceptor, it runs once per call, before OkHttp's redirect and
            // retry handling.
            builder.interceptors().add(interceptor);

            builder.eventListener(registry);

            builder.writeTimeout(5L, unit);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The URL is read only at the first build. A later change in ServerSettings does not
            // reach the cached service.
            retrofitBuilder.baseUrl(ServerSettings.mainUrl());

            JacksonConverterFactory converterFactory = createConverterFactory();
            retrofitBuilder.addConverterFactory(converterFactory);
            // No cookie jar is set, so OkHttp's default applies: this client neither stores nor
            // sends cookies.
            retrofitBuilder.client(builder.build());
            // Replies reach the callbacks on the main thread, as screens expect on every VM.
            retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);

            apiService = retrofitBuilder.build().create(InitApi.class);
        }

        InitApi service = apiService;
        // Cannot be null here, because the block above assigns it when it is missing.
        Intrinsics.checkNotNull(service);
        return service;
    }

    public final AppApi getSecondaryService() {
        if (secondaryService == null) {
            // The jar lives on the provider, so clearCache also empties the cookies this client
            // uses.
            if (cache == null) {
                cache = new MemoryCookieJar();
            }

            HttpLoggingInterceptor logging = loggingInterceptor;
            Objects.requireNonNull(logging);
            // Level NONE lets the interceptor pass traffic through without logging anything.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.callTimeout(60L, unit);
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, unit);

            HttpLoggingInterceptor logging2 = loggingInterceptor;
            Intrinsics.checkNotNullParameter(logging2, "interceptor");
            // The logging interceptor is a network interceptor here, while SignInterceptor stays an
            // application interceptor.
            builder.networkInterceptors().add(logging2);

            SignInterceptor interceptor = signInterceptor;
            Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            // Application interceptors run before network interceptors, whatever order they are
            // added in.
            builder.interceptors().add(interceptor);

            builder.eventListener(registry);

            // Write timeout is 5 seconds, shorter than the 30-second connect and read timeouts.
            builder.writeTimeout(5L, unit);

            MemoryCookieJar cookieJar = cache;
            Intrinsics.checkNotNull(cookieJar);
            // Cookies set by responses on this client are stored in cache and sent on later
            // requests.
            builder.cookieJar(cookieJar);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(ServerSettings.mainUrl());

            JacksonConverterFactory converterFactory = createConverterFactory();
            retrofitBuilder.addConverterFactory(converterFactory);
            retrofitBuilder.client(builder.build());
            // Replies reach the callbacks on the main thread, as screens expect on every VM.
            retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);

            secondaryService = retrofitBuilder.build().create(AppApi.class);
        }

        AppApi service = secondaryService;
        Intrinsics.checkNotNull(service);
        return service;
    }
}
