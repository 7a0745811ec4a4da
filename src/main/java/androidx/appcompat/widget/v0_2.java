package androidx.appcompat.widget;

/**
 * R8 outline helper: the two strings joined.
 */
public final class v0_2 {
    public static String a(String a, String b) {
        return a + b;
    }
}
