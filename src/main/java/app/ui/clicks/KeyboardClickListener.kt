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
                // toggle() starts the popup, applies the window insets and shows it with the soft
                // keyboard (start() is package-private in emoji 0.8.0).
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
