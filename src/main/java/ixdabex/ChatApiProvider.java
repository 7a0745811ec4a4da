package ixdabex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import app.api.ChatApi;
import app.cookie.MemoryCookieJar;

import config.ServerSettings;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Chat service on its own base URL. The HTTP client and the service are static and built once.
 */
public final class ChatApiProvider extends ApiProviderBase {
    public static final ChatApiProvider instance = new ChatApiProvider();
    public static OkHttpClient okHttpClient;
    public static ChatApi chatService;

    public final ChatApi getChatService() {
        if (chatService == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(ServerSettings.chatUrl());

            JacksonConverterFactory converterFactory = createConverterFactory();
            retrofitBuilder.addConverterFactory(converterFactory);
            retrofitBuilder.client(createHttpClient());
            // Replies reach the callbacks on the main thread, as screens expect on every VM.
            retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);

            chatService = retrofitBuilder.build().create(ChatApi.class);
        }

        ChatApi service = chatService;
        Intrinsics.checkNotNull(service);
        return service;
    }

    public final OkHttpClient createHttpClient() {
        if (okHttpClient == null) {
            // The cookie jar is made here, so the websocket can open before the chat service.
            if (cache == null) {
                cache = new MemoryCookieJar();
            }

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.callTimeout(60L, unit);
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, unit);

            // No interceptors are added to this client. The ServerApiProvider clients add
            // SignInterceptor, and the secondary one also adds the logging interceptor.
            builder.eventListener(registry);

            TimeUnit minuteUnit = TimeUnit.MINUTES;
            builder.connectionPool(new ConnectionPool(5, Long.MAX_VALUE, minuteUnit));

            builder.writeTimeout(5L, unit);

            MemoryCookieJar cookieJar = cache;
            Intrinsics.checkNotNull(cookieJar);
            builder.cookieJar(cookieJar);

            okHttpClient = builder.build();
        }

        OkHttpClient client = okHttpClient;
        Intrinsics.checkNotNull(client);
        return client;
    }
}
