package app.emoji

import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener
import good.time.game.R
import good.time.game.activities.support.ChatActivity

/**
 * When the emoji popup closes, the emoji button shows the emoji icon again. [kind] is the selector
 * the caller passes.
 */
class PopupDismissListener(val activity: ChatActivity, val kind: Int) : OnEmojiPopupDismissListener {
    override fun onEmojiPopupDismiss() {
        activity.emojiView.setImageResource(R.drawable.ic_emoji)
    }
}
