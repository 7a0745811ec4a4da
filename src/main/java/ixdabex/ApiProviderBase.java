package ixdabex;

import androidx.activity.l_2;
import androidx.biometric.y_2;

import app.cookie.MemoryCookieJar;

import converter.JsonConverterFactory;

import logging.LogInterceptor;

import mapping.JsonMapper;
import mapping.ReadFeature;

import runtime.NullChecks;

import java.util.Objects;

/**
 * Shared base for the API providers: one JSON mapper, one LogInterceptor and a cookie cache that
 * stays null until a subclass creates it.
 */
public class ApiProviderBase {
    public final LogInterceptor dispatcher = new LogInterceptor(null, 1, null);
    public final l_2 registry = new l_2();
    public final JsonMapper mapper;
    public MemoryCookieJar cache;

    public ApiProviderBase() {
        JsonMapper objectMapper = new JsonMapper(null, null, null);
        // Unknown JSON fields are ignored, so they do not fail deserialization.
        objectMapper.disable(ReadFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        y_2.j(objectMapper);
        mapper = objectMapper;
    }

    public final void clearCache() {
        MemoryCookieJar cookieJar = this.cache;
        // Before any subclass creates the cache, clearing does nothing.
        if (cookieJar != null) {
            NullChecks.checkNotNull(cookieJar);
            cookieJar.cookieStore.clear();
        }
    }

    public final JsonConverterFactory createConverterFactory() {
        JsonMapper objectMapper = this.mapper;
        Objects.requireNonNull(objectMapper, "mapper == null");
        return new JsonConverterFactory(objectMapper);
    }
}
