/*
 * Formats str with the first i entries of objArr and registers the result as the message for range
 * on the field; for example "from %d to %d" with {1, 9} and i 2 gives "from 1 to 9".
 */
package app.ui.listeners;

import android.widget.EditText;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.google.common.collect.Range;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationHelper {
    public static void addFormattedValidation(Object[] objArr, int i, String str, String str2, AwesomeValidation awesomeValidation, EditText editText, Range range) {
        String format = String.format(str, Arrays.copyOf(objArr, i));
        Intrinsics.checkNotNullExpressionValue(format, str2);
        awesomeValidation.addValidation(editText, range, format);
    }
}
