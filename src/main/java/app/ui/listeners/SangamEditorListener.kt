/*
 * Submits a sangam bid from the keyboard. On Done (action 6) it validates the screen's input and
 * either adds the points entry or hides the soft keyboard from the focused view, then returns
 * true. Other actions return false and get default handling.
 */
package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import good.time.game.activities.games.SangamActivity

class SangamEditorListener(val activity: SangamActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == 6) {
            if (activity.validation.validate()) {
                activity.onAddClick(activity.binding.gameSangamPoints)
            } else {
                activity.currentFocus?.apply {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }
            }
            true
        } else false
    }
}
