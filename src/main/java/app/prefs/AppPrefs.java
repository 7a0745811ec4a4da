/*
 * Typed reads and writes against one private SharedPreferences file, keyed by PrefKeys integer
 * codes that keyName turns into stored names. The static instance must be set to an AppPrefs
 * holding a Context before any PrefsStore method runs, or getInstance throws. Writes commit
 * synchronously and return commit's result; passing null for a string or int removes that key
 * instead.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.result.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class AppPrefs {
    public static boolean firstLaunch = true;
    public static final PrefsStore accessor = new PrefsStore();
    /**
     * Nothing in this class assigns it; it must be set elsewhere before accessor is used.
     */
    public static AppPrefs instance;

    public static final class PrefsStore {
        public final boolean putString(int key, String value) {
            d_2.c(key, "key");
            SharedPreferences.Editor editor = AppPrefs.getEditor(getInstance());
            if (value != null) {
                editor.putString(PrefKeys.keyName(key), value);
            } else {
                editor.remove(PrefKeys.keyName(key));
            }
            // commit writes synchronously and returns false if the write did not persist.
            return editor.commit();
        }

        public final String getString2(int key) {
            d_2.c(key, "key");
            return AppPrefs.getPrefs(getInstance()).getString(PrefKeys.keyName(key), null);
        }

        public final boolean putInt(int key, Integer value) {
            d_2.c(key, "key");
            SharedPreferences.Editor editor = AppPrefs.getEditor(getInstance());
            if (value != null) {
                editor.putInt(PrefKeys.keyName(key), value.intValue());
            } else {
                editor.remove(PrefKeys.keyName(key));
            }
            return editor.commit();
        }

        public final Integer getInt2(int key) {
            d_2.c(key, "key");
            // Checking contains first lets a missing key read as null rather than the default 0,
            // so a stored 0 and an absent key stay distinct.
            if (!AppPrefs.getPrefs(getInstance()).contains(PrefKeys.keyName(key))) {
                return null;
            }
            return Integer.valueOf(AppPrefs.getPrefs(getInstance()).getInt(PrefKeys.keyName(key), 0));
        }

        public final boolean putBoolean(int key, boolean value) {
            d_2.c(key, "key");
            SharedPreferences.Editor editor = AppPrefs.getEditor(getInstance());
            editor.putBoolean(PrefKeys.keyName(key), value);
            return editor.commit();
        }

        public final boolean getBoolean2(int key) {
            d_2.c(key, "key");
            // A missing key reads as false, so absence and a stored false look the same.
            return AppPrefs.getPrefs(getInstance()).getBoolean(PrefKeys.keyName(key), false);
        }

        public final Long getLong2() {
            // Fixed to code 15, LAST_NOTIFICATION_SEEN; like getInt2, it returns null when the key
            // is unset.
            d_2.c(15, "key");
            if (!AppPrefs.getPrefs(getInstance()).contains(PrefKeys.keyName(15))) {
                return null;
            }
            return Long.valueOf(AppPrefs.getPrefs(getInstance()).getLong(PrefKeys.keyName(15), 0));
        }

        public final AppPrefs getInstance() {
            AppPrefs appPrefs = AppPrefs.instance;
            if (appPrefs != null) {
                return appPrefs;
            }
            // This call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
            throw null;
        }
    }

    public AppPrefs(Context context) {
        this.context = context;
    }

    public final Context context;

    public static final SharedPreferences getPrefs(AppPrefs prefs) {
        // Mode 0 is Context.MODE_PRIVATE. getEditor opens the same file by the same name, so its
        // writes are what these reads see.
        SharedPreferences sharedPreferences = prefs.context.getSharedPreferences("StarGamesPref", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026f\", Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public static final SharedPreferences.Editor getEditor(AppPrefs prefs) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("StarGamesPref", 0).edit();
        Intrinsics.checkNotNullExpressionValue(editor, "context.getSharedPrefere\u2026text.MODE_PRIVATE).edit()");
        return editor;
    }
}
