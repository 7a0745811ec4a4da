package app.listeners

import app.chat.model.MessageResponse
import app.dialogs.ErrorDialogs
import app.sheets.BidSheet
import bralatix.UnknownHostContextCallback
import errors.ApiError
import good.time.game.activities.support.ChatActivity
import good.time.game.activities.support.NoOpAction
import messages2.Attachment
import messages2.MessageCreatedEvent
import messages2.Sender
import retrofit2.Response

/**
 * Reply to a text message the user sent: the stored message is shown in the list (the socket
 * usually brings it too; the list keeps one copy). A failure shows the error.
 */
class ChatSendObserver(val activity: ChatActivity) : UnknownHostContextCallback<MessageResponse>(activity) {
    override fun onSuccess(response: Response<MessageResponse>) {
        val sent = response.body() ?: return
        val event = MessageCreatedEvent(
            sent.id, sent.messageType, sent.createdAt, sent.contentType,
            sent.sender?.let { Sender(it.id, it.name) }, sent.content,
            sent.attachments?.map { Attachment(it.id, it.messageId, it.fileType, it.dataUrl, it.thumbUrl) }
        )
        activity.runOnUiThread(BidSheet(event, activity, 3))
    }

    override fun onError(exception: ApiError) {
        ErrorDialogs.showErrorDialog(activity, exception.message, NoOpAction)
    }
}
