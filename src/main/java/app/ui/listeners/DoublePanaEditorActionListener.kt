/*
 * Handles the keyboard Done action on a DoublePanaActivity field. When validation passes, it adds
 * the entry as if the points control were clicked; otherwise it hides the soft keyboard. Only Done
 * returns true, consuming the event, and other actions fall through to default handling.
 */
package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import good.time.game.activities.games.DoublePanaActivity

class DoublePanaEditorActionListener(
    private val activity: DoublePanaActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if (activity.validation.validate()) {
                    activity.onAddClick(activity.binding.gameDoublePanaPoints)
                } else {
                    if (activity.currentFocus != null) {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The null check above guards this second read of currentFocus, whose
                        // window token tells the input manager which window to hide the keyboard
                        // from.
                        imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                    }
                }
                true
            }

            else -> false
        }
    }
}
