/*
 * Parses the points typed into an EditText as an int, and appends a value and an end character to
 * a caller's builder.
 */
package input;

import android.widget.EditText;

public final class BidPointsReader {
    /** The points typed into a board's points field. */
    public static int readPoints(EditText field) {
        // Empty or non-digit text makes parseInt throw NumberFormatException.
        return Integer.parseInt(field.getText().toString());
    }

    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        // The builder is mutated, so repeated calls keep adding to the same text.
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
