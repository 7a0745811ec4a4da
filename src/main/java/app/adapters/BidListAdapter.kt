package app.adapters

import good.time.game.activities.support.ChatActivity

/**
 * Runnable posted by ChatActivity when the input bar comes back (no rating pending): it scrolls
 * the message list to the newest message. [kind] is the selector the caller passes.
 */
class BidListAdapter(val activity: ChatActivity, val kind: Int) : Runnable {
    override fun run() {
        // Before the stored messages are loaded there is no adapter and nothing to scroll.
        val count = activity.chatController?.itemCount ?: 0
        if (count > 0) {
            activity.chatBinging.chatRecycler.scrollToPosition(count - 1)
        }
    }
}
