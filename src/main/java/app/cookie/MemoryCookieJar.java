/*
 * Keeps cookies in memory for an OkHttp client, keyed by domain, path and name, and returns the
 * unexpired ones that match each request URL. Nothing is persisted, so all cookies are lost with
 * the instance.
 */
package app.cookie;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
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
            // A cookie named sid with path / on one domain keys as domain;/;sid, so a later cookie
            // with the same three parts replaces it.
            String key = cookie.domain() + ";" + cookie.path() + ";" + cookie.name();
            // A response cookie whose expiry has already passed deletes any stored cookie with the
            // same key instead of being saved.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                this.cookieStore.remove(key);
            } else {
                this.cookieStore.put(key, cookie);
            }
        }
    }

    @Override
    public final List<Cookie> loadForRequest(HttpUrl httpUrl) {
        Collection<Cookie> collection = this.cookieStore.values();
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : collection) {
            // Stored cookies are not removed when they expire; this check only skips them.
            if (cookie.expiresAt() >= now && cookie.matches(httpUrl)) {
                matching.add(cookie);
            }
        }
        return CollectionsKt.toList(matching);
    }
}
