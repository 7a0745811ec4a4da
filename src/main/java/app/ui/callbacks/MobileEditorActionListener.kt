package app.ui.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import good.time.game.activities.init.SignupMobileActivity

/**
 * The keyboard's Next or Done on the mobile field goes on as the Next button does.
 */
class MobileEditorActionListener(val activity: SignupMobileActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            activity.onNext(activity.binding.next)
            return true
        }
        return false
    }
}
