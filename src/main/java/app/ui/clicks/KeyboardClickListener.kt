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
import popup.PopupShowCallback
import app.screens.DialNumberClickListener
import app.screens.HomeFragment
import app.screens.IgnoreViewClickListener
import app.screens.ShareTextClickListener
import types.BidResult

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
            if (!popup.popupWindow.isShowing) {
                popup.start()
                // Asks the decor view to dispatch window insets again now that the popup has
                // started.
                ViewCompat.requestApplyInsets(popup.activity.window.decorView)
                // In landscape the fullscreen editor is turned off, so keep the original options once.
                if ((popup.editText.imeOptions and EditorInfo.IME_FLAG_NO_EXTRACT_UI) == 0 &&
                    popup.activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                    popup.originalImeOptions == -1
                ) {
                    // -1 means nothing has been saved yet; the check keeps later opens from
                    // overwriting the saved value with the altered flags.
                    popup.originalImeOptions = popup.editText.imeOptions
                }
                popup.editText.isFocusableInTouchMode = true
                popup.editText.requestFocus()
                // Set before showSoftInput, so the pending state is already in place when its
                // result arrives.
                popup.isPendingOpen = true
                val manager = popup.activity.getSystemService("input_method") as InputMethodManager
                if ((popup.editText.imeOptions and EditorInfo.IME_FLAG_NO_EXTRACT_UI) == 0 &&
                    popup.activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    popup.editText.imeOptions = popup.editText.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
                    // restartInput makes the input method pick up the changed imeOptions.
                    manager.restartInput(popup.editText)
                }
                val receiver = popup.resultReceiver
                // The callback must be attached before showSoftInput, which reports its result
                // through this receiver.
                receiver.callback = PopupShowCallback(popup)
                manager.showSoftInput(popup.editText, 0, receiver)
            } else {
                popup.dismiss()
            }
        }
        else -> {
            val f = target as HomeFragment
            SpecialDialogs.showContactDialog(
                f.context,
                IgnoreViewClickListener,
                DialNumberClickListener(f),
                ShareTextClickListener(f)
            )
        }
    }
    }
}
