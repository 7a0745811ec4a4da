package resource;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Shared state for looking up color state lists: a per-thread TypedValue, and inflated lists
 * cached per Resources and theme, then per resource id. COLOR_STATE_CACHE is guarded by
 * CACHE_LOCK.
 */
public final class ResourceCache {
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
    public static final Object CACHE_LOCK = new Object();
    public static final WeakHashMap<CacheKey, SparseArray<CacheEntry>> COLOR_STATE_CACHE = new WeakHashMap<>(0);

    private ResourceCache() {
    }

    /**
     * Cache key: equal when both the Resources and the theme are equal.
     */
    public static final class CacheKey {
        public final Resources resources;
        public final Resources.Theme theme;

        public CacheKey(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CacheKey)) {
                return false;
            }
            CacheKey key = (CacheKey) other;
            return resources.equals(key.resources) && Objects.equals(theme, key.theme);
        }

        @Override
        public int hashCode() {
            return Objects.hash(resources, theme);
        }
    }

    /**
     * An inflated list with the configuration and theme hash (0 for no theme) it was made for.
     */
    public static final class CacheEntry {
        public final ColorStateList value;
        public final Configuration configuration;
        public final int themeHash;

        public CacheEntry(ColorStateList value, Configuration configuration, Resources.Theme theme) {
            this.value = value;
            this.configuration = configuration;
            this.themeHash = theme == null ? 0 : theme.hashCode();
        }
    }

    /**
     * The framework's own lookup, themed from API 23 on.
     */
    public static final class Platform {
        private Platform() {
        }

        public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
            if (Build.VERSION.SDK_INT >= 23) {
                return resources.getColorStateList(id, theme);
            }
            return resources.getColorStateList(id);
        }
    }
}
