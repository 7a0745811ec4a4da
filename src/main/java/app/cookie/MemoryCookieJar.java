package app.cookie;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class MemoryCookieJar implements CookieJar {
    public ConcurrentHashMap<String, Cookie> cookieStore;

    public MemoryCookieJar() {
        this.cookieStore = new ConcurrentHashMap<>();
    }

    @Override
    public final void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        for (Cookie cookie : list) {
            this.cookieStore.put(cookie.name(), cookie);
        }
    }

    @Override
    public final List<Cookie> loadForRequest(HttpUrl httpUrl) {
        Collection<Cookie> collection = this.cookieStore.values();
        return CollectionsKt.toList(collection);
    }
}
