package app.ui.clicks

import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import androidx.core.view.ViewCompat
import bid.BidDetails2
import app.dialogs.SpecialDialogs
import good.time.game.activities.support.ChatActivity
import app.screens.DialNumberClickListener
import app.screens.HomeFragment
import app.screens.IgnoreViewClickListener
import app.screens.ShareTextClickListener
import ud.BidResult

/**
 * Shared click handler: [kind] selects the action, [target] is the object it works on.
 */
class KeyboardClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
    when (kind) {
        0 -> {
            val f = target as BidDetails2
            if ((v as CheckBox).isChecked) f.bidResults.add(BidResult.WON)
            else f.bidResults.remove(BidResult.WON)
        }
        1 -> {
            // Toggle the emoji keyboard: open it together with the soft keyboard, or close it.
            val a = target as ChatActivity
            // Throws NullPointerException if the emoji keyboard has not been created yet.
            val popup = a.emojiKeyboard!!
            if (!popup.isShowing) {
                // toggle() starts the popup and shows it with the soft keyboard (start() and the
                // fields it uses are package-private in emoji 0.8.0). Its steps, in order:
                // Asks the decor view to dispatch window insets again now that the popup has
                // started.
                // In landscape the fullscreen editor is turned off, so keep the original options once.
                // -1 means nothing has been saved yet; the check keeps later opens from
                // overwriting the saved value with the altered flags.
                // Set before showSoftInput, so the pending state is already in place when its
                // result arrives.
                // restartInput makes the input method pick up the changed imeOptions.
                // The callback must be attached before showSoftInput, which reports its result
                // through this receiver.
                popup.toggle()
            } else {
                popup.dismiss()
            }
        }
        else -> {
            val f = target as HomeFragment
            SpecialDialogs.showContactDialog(
                f.context,
                IgnoreViewClickListener.INSTANCE,
                DialNumberClickListener(f),
                ShareTextClickListener(f)
            )
        }
    }
    }
}
