package app.activity

import android.content.Intent
import app.chat.model.MessageResponse
import app.dialogs.ErrorDialogs
import bralatix.UnknownHostContextCallback
import errors.ApiError
import good.time.game.GameApplication
import good.time.game.activities.MainActivity
import good.time.game.activities.support.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messages.Attachment
import messages.Message
import retrofit2.Response

/**
 * Reply to the first message of a new conversation: the message is kept in the chat store (the
 * socket, not open yet, would not bring it), the chat socket is opened and the chat shown.
 */
class ChatOpenCallback(val activity: MainActivity) : UnknownHostContextCallback<MessageResponse>(activity) {

    override fun onSuccess(response: Response<MessageResponse>) {
        storeAndOpen(activity, listOfNotNull(response.body()))
    }

    override fun onError(exception: ApiError) {
        ErrorDialogs.showErrorDialog(activity, exception.message) {}
    }

    companion object {
        /**
         * Stores messages and their attachments (on a background thread, as Room requires), opens
         * the chat socket, then starts ChatActivity on the UI thread.
         */
        fun storeAndOpen(activity: MainActivity, messages: List<MessageResponse>) {
            CoroutineScope(Dispatchers.IO).launch {
                for (message in messages) {
                    activity.chatDao.insertMessages(
                        Message(message.id, message.content, message.messageType, message.createdAt,
                            message.contentType, message.sender?.id, message.sender?.name)
                    )
                    message.attachments?.forEach {
                        activity.chatDao.insertAttachments(Attachment(it.id, it.messageId, it.fileType, it.dataUrl, it.thumbUrl))
                    }
                }
                activity.runOnUiThread {
                    (activity.application as GameApplication).connect()
                    activity.startActivity(Intent(activity, ChatActivity::class.java))
                }
            }
        }
    }
}
