package app.sheets

import good.time.game.activities.support.ChatActivity
import messages.Attachment
import messages.Message
import messages2.MessageCreatedEvent

/**
 * Runs on the main thread for a new message (from the socket, or the reply to a message the user
 * sent): appends it to the shown list and scrolls to it. [kind] is the selector the caller passes.
 */
class BidSheet(val event: MessageCreatedEvent, val activity: ChatActivity, val kind: Int) : Runnable {
    override fun run() {
        // Until the stored messages are listed there is no adapter; the message is in the
        // database by then and is listed with the others.
        val adapter = activity.chatController ?: return
        val rows = activity.pendingMessages
        // A message reaches the screen twice when the send reply and the socket both carry it.
        if (rows.any { it.first.id == event.id }) return
        val message = Message(
            event.id, event.content, event.messageType, event.createdAt, event.contentType,
            event.sender?.id, event.sender?.name
        )
        val attachments = event.attachments.orEmpty().map {
            Attachment(it.id, it.messageId, it.fileType, it.dataUrl, it.thumbUrl)
        }
        rows.add(Pair(message, attachments))
        adapter.notifyItemInserted(rows.size - 1)
        activity.chatBinging.chatRecycler.scrollToPosition(rows.size - 1)
    }
}
