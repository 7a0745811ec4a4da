package app.typing

import good.time.game.R
import good.time.game.activities.support.ChatActivity

/**
 * The agent started typing: the line under the chat title says so. [kind] is the selector the
 * caller passes.
 */
class TypingStartedRunnable(val activity: ChatActivity, val kind: Int) : Runnable {
    override fun run() {
        activity.chatBinging.chatOnline.setText(R.string.chat_typing)
    }
}
