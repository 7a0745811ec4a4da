package app.typing

import good.time.game.R
import good.time.game.activities.support.ChatActivity

/**
 * The agent stopped typing: the line under the chat title goes back to online. [kind] is the
 * selector the caller passes.
 */
class TypingStoppedRunnable(val activity: ChatActivity, val kind: Int) : Runnable {
    override fun run() {
        activity.chatBinging.chatOnline.setText(R.string.chat_online)
    }
}
