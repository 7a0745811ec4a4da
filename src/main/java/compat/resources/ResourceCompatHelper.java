/*
 * Returns a ColorStateList for a resource id from a cache shared through ResourceCache, keyed by
 * the Resources and Theme pair, and passes drawable lookups to AppCompat's
 * ResourceManagerInternal. getColorStateList first looks for an entry under the shared lock and
 * drops any entry whose configuration or theme hash no longer matches. On a miss it resolves the
 * resource value: values that are not color ints are inflated from XML and stored back under the
 * lock. Color ints and failed inflations go to the platform lookup and are not cached here.
 */
package compat.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.res.ColorStateListInflaterCompat;

import resource.ResourceCache;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class ResourceCompatHelper {


    public static ColorStateList getColorStateList(
            Context context,
            int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal<TypedValue> typedValues = ResourceCache.TYPED_VALUE;
        ResourceCache.CacheKey key = new ResourceCache.CacheKey(resources, theme);
        Object cacheLock = ResourceCache.CACHE_LOCK;
        ColorStateList inflated;
        ColorStateList result;
        // The labeled block lets a valid hit leave through break lookup with result set, skipping
        // the reset to null at the end of the block.
        lookup: {
            synchronized (cacheLock) {
                SparseArray<ResourceCache.CacheEntry> entries = ResourceCache.COLOR_STATE_CACHE.get(key);
                inflated = null;
                if (entries != null && entries.size() > 0) {
                    ResourceCache.CacheEntry entry = entries.get(id);
                    if (entry != null) {
                        // A cached entry is only valid for the same configuration and theme
                        if (entry.configuration.equals(resources.getConfiguration())
                                && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                            result = entry.value;
                            break lookup;
                        }
                        // The stale entry is removed so the inflation below can store a fresh one
                        // for this id.
                        entries.remove(id);
                    }
                }
                result = null;
            }
        }
        if (result == null) {
            ThreadLocal<TypedValue> values = ResourceCache.TYPED_VALUE;
            // One TypedValue per thread is created on first use and reused on later calls.
            TypedValue value = values.get();
            if (value == null) {
                value = new TypedValue();
                values.set(value);
            }
            // Passing true follows references, so the type checked below is that of the final
            // value.
            resources.getValue(id, value, true);
            int type = value.type;
            // Types 28..31 are plain color ints; everything else is inflated from XML
            if (type < 28 || type > 31) {
                XmlResourceParser xml = resources.getXml(id);
                try {
                    inflated = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
                } catch (Exception e) {
                    // The exception is swallowed, so inflated stays null and the platform lookup
                    // below is used.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                } finally {
                    xml.close();
                }
            }
            if (inflated != null) {
                synchronized (ResourceCache.CACHE_LOCK) {
                    WeakHashMap<ResourceCache.CacheKey, SparseArray<ResourceCache.CacheEntry>> cache = ResourceCache.COLOR_STATE_CACHE;
                    SparseArray<ResourceCache.CacheEntry> entries = cache.get(key);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        cache.put(key, entries);
                    }
                    // The entry stores the current configuration and theme that the hit check
                    // compares on later calls.
                    entries.append(id, new ResourceCache.CacheEntry(inflated, key.resources.getConfiguration(), theme));
                    result = inflated;
                }
            } else {
                result = ResourceCache.Platform.getColorStateList(resources, id, theme);
            }
        }
        return result;
    }

    public static Drawable getDrawable(
            Context context,
            int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
