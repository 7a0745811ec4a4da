/*
 * Callback for a conversation request. On success it saves the new conversation's id and uuid,
 * clears the rating flag, and sends the first message from contactSourceId to that conversation,
 * with ChatOpenCallback taking the reply. On error it shows dialogs and disconnects.
 */
package app.activity

import app.chat.model.ConversationResponse
import app.chat.model.MessageRequest
import app.dialogs.ErrorDialogs
import bralatix.UnknownHostContextCallback
import good.time.game.GameApplication
import good.time.game.R
import good.time.game.activities.MainActivity
import retrofit2.Response as ApiResponse
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import errors.ApiError

class MessageSender(
    val activity: MainActivity,
    val contactSourceId: String,
    val message: String
) : UnknownHostContextCallback<ConversationResponse>(activity) {
    override fun onError(error: ApiError) {
        // The conversation-failed dialog opens from the first dialog's closing action, so the two
        // dialogs appear one after the other.
        ErrorDialogs.showErrorDialog(activity, null) {
            ErrorDialogs.showErrorDialog(
                activity,
                activity.getString(R.string.conversation_failed)
            ) {}
        }
        val application = activity.application as GameApplication
        application.disconnect()
    }

    override fun onSuccess(response: ApiResponse<ConversationResponse>) {
        val body = response.body()
        // A reply with no body stores nothing and sends nothing.
        if (body != null) {
            val conversationSource = PrefKeys.CONVERSATION_ID
            AppPrefs.accessor.putInt(conversationSource, body.id)
            AppPrefs.accessor.putString(PrefKeys.CONVERSATION_UUID, body.uuid)
            AppPrefs.accessor.putBoolean(PrefKeys.IS_RATING, false)
            // The id must be present here; `!!` throws if it is null.
            val contactTargetId = body.id!!
            activity.chatRepository
                .sendMessage(
                    "JZ6FkXiEAk1NkgWxZMx9vyzU",
                    contactSourceId,
                    contactTargetId,
                    MessageRequest(message)
                )
                .enqueue(ChatOpenCallback(activity))
        }
    }

}
