package app.emoji

import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener
import good.time.game.R
import good.time.game.activities.support.ChatActivity

/**
 * While the emoji popup is open, the emoji button shows the keyboard icon (a tap goes back to the
 * keyboard). [kind] is the selector the caller passes.
 */
class PopupShownListener(val activity: ChatActivity, val kind: Int) : OnEmojiPopupShownListener {
    override fun onEmojiPopupShown() {
        activity.emojiView.setImageResource(R.drawable.ic_keyboard)
    }
}
