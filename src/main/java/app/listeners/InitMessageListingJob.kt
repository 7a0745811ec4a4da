package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ChatAdapter
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import good.time.game.activities.support.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started by ChatActivity on the IO dispatcher: reads the stored messages with their attachments
 * (Room refuses the main thread), marks them read, then lists them on the main thread with the
 * contact's own messages on the outgoing side. [completion] is the continuation slot of the
 * compiled coroutine-body form; the launcher supplies its own, so callers pass null.
 */
class InitMessageListingJob(
    val activity: ChatActivity,
    val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = activity.chatDataAccess.getAllWithAttachments()
        activity.chatDataAccess.markAllRead()
        val contactId = AppPrefs.accessor.getInt2(PrefKeys.CONTACT_ID)!!
        activity.runOnUiThread {
            for ((message, attachments) in stored) {
                activity.pendingMessages.add(Pair(message, attachments))
            }
            // The adapter keeps this list, so messages added to it later show up.
            val adapter = ChatAdapter(activity, activity.pendingMessages, contactId)
            activity.chatController = adapter
            val recycler = activity.chatBinging.chatRecycler
            recycler.layoutManager = LinearLayoutManager(activity).apply { stackFromEnd = true }
            recycler.adapter = adapter
            if (adapter.itemCount > 0) {
                recycler.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }
}
