package app.listeners

import good.time.game.activities.support.ChatActivity

/**
 * Posted on the main thread when the conversation status changes: the rating row or the input
 * bar is shown according to the stored resolved flag.
 */
class ChatRunnable(val activity: ChatActivity) : Runnable {
    override fun run() {
        activity.updateChatVisibility()
    }
}
