/*
 * Shared base for the Retrofit API providers. It builds one Jackson ObjectMapper that ignores
 * unknown JSON fields and supports Kotlin classes, and wraps it in a converter factory. It also
 * keeps an in-memory cookie jar that subclasses create lazily and that clearCache empties.
 */
package ixdabex;

import app.cookie.MemoryCookieJar;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.EventListener;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.jackson.JacksonConverterFactory;

import java.util.Objects;

public class ApiProviderBase {
    /**
     * One logging interceptor per provider. Subclasses set its level and may add it to a client.
     */
    public final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    /**
     * EventListener.NONE reports nothing. Clients install it as their event listener.
     */
    public final EventListener registry = EventListener.NONE;
    public final ObjectMapper mapper;
    /**
     * Null until a subclass builds a client that uses cookies.
     */
    public MemoryCookieJar cache;

    public ApiProviderBase() {
        ObjectMapper objectMapper = new ObjectMapper();
        // Otherwise, any JSON field that a model class lacks would make the whole response fail to
        // parse.
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        ExtensionsKt.registerKotlinModule(objectMapper);
        mapper = objectMapper;
    }

    public final void clearCache() {
        MemoryCookieJar cookieJar = this.cache;
        if (cookieJar != null) {
            Intrinsics.checkNotNull(cookieJar);
            // Empties the store but keeps the jar, so clients built with it go on using the
            // now-empty store.
            cookieJar.cookieStore.clear();
        }
    }

    public final JacksonConverterFactory createConverterFactory() {
        ObjectMapper objectMapper = this.mapper;
        // Fails fast with the message "mapper == null" instead of inside the factory.
        Objects.requireNonNull(objectMapper, "mapper == null");
        return JacksonConverterFactory.create(objectMapper);
    }
}
