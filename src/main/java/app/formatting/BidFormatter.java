package app.formatting;

/**
 * String helpers for toString output.
 */
public final class BidFormatter {
    private BidFormatter() {
    }

    /**
     * Appends the class name and then the suffix, e.g. "java.lang.Integer" then "+".
     */
    public static void appendClass(Class<?> type, StringBuilder builder, String suffix) {
        builder.append(type.getName());
        builder.append(suffix);
    }
}
