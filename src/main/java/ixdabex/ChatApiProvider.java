package ixdabex;

import java.util.concurrent.TimeUnit;

import app.api.ChatApi;
import app.cookie.MemoryCookieJar;

import connections.PoolConfig;

import converter.JsonConverterFactory;

import http.HttpClient;

import rest.RestClient;

import runtime.NullChecks;

/**
 * Chat service on its own base URL. The HTTP client and the service are static and built once.
 */
public final class ChatApiProvider extends ApiProviderBase {
    public static final ChatApiProvider instance = new ChatApiProvider();
    public static HttpClient okHttpClient;
    public static ChatApi chatService;

    public final ChatApi getChatService() {
        if (chatService == null) {
            // createHttpClient dereferences cache. If createHttpClient is called directly before
            // this method has run, checkNotNull fails.
            if (cache == null) {
                cache = new MemoryCookieJar();
            }

            RestClient.RetrofitBuilder retrofitBuilder = new RestClient.RetrofitBuilder();
            retrofitBuilder.baseUrl("https://chat.service.example/");

            JsonConverterFactory converterFactory = createConverterFactory();
            retrofitBuilder.converterFactories.add(converterFactory);
            retrofitBuilder.client = createHttpClient();

            chatService = retrofitBuilder.build().create(ChatApi.class);
        }

        ChatApi service = chatService;
        NullChecks.checkNotNull(service);
        return service;
    }

    public final HttpClient createHttpClient() {
        if (okHttpClient == null) {
            HttpClient.HttpClientBuilder builder = new HttpClient.HttpClientBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.timeout(60L);
            builder.connectTimeout(30L, unit);
            builder.readTimeout(30L, unit);

            // No interceptors are added to this client. The ServerApiProvider clients add
            // SignInterceptor, and the secondary one also adds the dispatcher.
            builder.eventListener(registry);

            TimeUnit minuteUnit = TimeUnit.MINUTES;
            builder.connectionPool = new PoolConfig(Long.MAX_VALUE);

            builder.writeTimeout(5L, unit);

            MemoryCookieJar cookieJar = cache;
            NullChecks.checkNotNull(cookieJar);
            builder.cookieJar = cookieJar;

            okHttpClient = new HttpClient(builder);
        }

        HttpClient client = okHttpClient;
        NullChecks.checkNotNull(client);
        return client;
    }
}
