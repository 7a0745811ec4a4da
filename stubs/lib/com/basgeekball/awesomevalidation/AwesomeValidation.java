// Stand-in for com.basgeekball:awesome-validation (no registry serves it): the BASIC style,
// which checks each field's text against its rule and sets the rule's message as the field's error.
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.widget.EditText;

import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation;
import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Collects field, rule and message entries and checks them all in validate; the style given to the
 * constructor is ignored in this stub, so every style behaves like BASIC and sets the message with
 * setError, whereas the library picks from the style how errors are shown (colouring, a label
 * under the field or a TextInputLayout error).
 */
public class AwesomeValidation {

    private interface Rule {
        boolean isValid(String text);
    }

    private static final class Entry {
        final EditText editText;
        final Rule rule;
        final String errMsg;

        Entry(EditText editText, Rule rule, String errMsg) {
            this.editText = editText;
            this.rule = rule;
            this.errMsg = errMsg;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(EditText editText, String regex, String errMsg) {
        addValidation(editText, Pattern.compile(regex), errMsg);
    }

    public void addValidation(EditText editText, final Pattern pattern, String errMsg) {
        entries.add(new Entry(editText, text -> pattern.matcher(text).matches(), errMsg));
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        addValidation((EditText) activity.findViewById(viewId), regex, activity.getString(errMsgId));
    }

    public void addValidation(Activity activity, int viewId, Pattern pattern, int errMsgId) {
        addValidation((EditText) activity.findViewById(viewId), pattern, activity.getString(errMsgId));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void addValidation(EditText editText, final Range range, String errMsg) {
        entries.add(new Entry(editText, text -> {
            // The text must be a number inside the range; anything else fails.
            try {
                return range.contains(Integer.valueOf(text.trim()));
            } catch (NumberFormatException | ClassCastException e) {
                try {
                    return range.contains(Double.valueOf(text.trim()));
                } catch (NumberFormatException | ClassCastException e2) {
                    return false;
                }
            }
        }, errMsg));
    }

    @SuppressWarnings("rawtypes")
    public void addValidation(Activity activity, int viewId, Range range, int errMsgId) {
        addValidation((EditText) activity.findViewById(viewId), range, activity.getString(errMsgId));
    }

    public void addValidation(EditText editText, final SimpleCustomValidation validation, String errMsg) {
        entries.add(new Entry(editText, validation::compare, errMsg));
    }

    /** Checks every rule; each failing field gets its message as error, the first one the focus. */
    public boolean validate() {
        boolean valid = true;
        for (Entry entry : entries) {
            if (entry.editText == null) continue;
            String text = entry.editText.getText() == null ? "" : entry.editText.getText().toString();
            if (!entry.rule.isValid(text)) {
                entry.editText.setError(entry.errMsg);
                if (valid) entry.editText.requestFocus();
                valid = false;
            }
        }
        return valid;
    }

    public void clear() {
        for (Entry entry : entries) {
            if (entry.editText != null) entry.editText.setError(null);
        }
    }
}
