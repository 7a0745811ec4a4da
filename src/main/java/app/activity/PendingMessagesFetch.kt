package app.activity

import androidx.activity.l_2
import app.chat.model.MessageResponse
import app.dialogs.ErrorDialogs
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import bralatix.UnknownHostContextCallback
import errors.ApiError
import good.time.game.activities.MainActivity
import retrofit2.Response

/**
 * Run on the UI thread when a stored conversation is reopened: fetches the messages newer than
 * the last one kept (lastSyncMillis, the highest stored message id), stores them and opens the
 * chat (ChatOpenCallback.storeAndOpen).
 */
class PendingMessagesFetch(
    val activity: MainActivity,
    val conversationUuid: String?,
    val conversationId: Int?,
    val lastSyncMillis: Long
) : Runnable {
    override fun run() {
        val contactSourceId = AppPrefs.accessor.getString2(PrefKeys.CONTACT_SOURCE_ID)!!
        l_2.n(activity)
        activity.chatRepository
            .fetchMessagesAfter(MainActivity.CHAT_INBOX, contactSourceId, conversationId!!, lastSyncMillis)
            .enqueue(object : UnknownHostContextCallback<List<MessageResponse>>(activity) {
                override fun onSuccess(response: Response<List<MessageResponse>>) {
                    ChatOpenCallback.storeAndOpen(activity, response.body() ?: emptyList())
                }

                override fun onError(exception: ApiError) {
                    ErrorDialogs.showErrorDialog(activity, exception.message) {}
                }
            })
    }
}
