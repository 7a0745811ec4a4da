package androidx.activity.result;

/**
 * The app's own check, left by R8 where a preference key enum was turned into int codes: code 0
 * stands for a null key.
 */
public final class d_2 {
    public static void c(int key, String name) {
        if (key == 0) {
            throw new NullPointerException(name);
        }
    }

    /** The null check R8 outlined here for the Firebase code it merged into tasks.DeferredSetupTask. */
    public static void d(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
