package androidx.activity

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of the focused view of this activity (a fragment passes its context,
 * which is its activity). Does nothing for a null or non-activity context or with no focus.
 */
fun Context?.hideKeyboard() {
    val view = (this as? Activity)?.currentFocus ?: return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
