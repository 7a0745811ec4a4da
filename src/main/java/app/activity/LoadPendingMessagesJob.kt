/*
 * Starts a chat catch-up. It reads the highest stored message id from chatDao, opens the
 * application's connection, then hands that id to PendingMessagesFetch on the UI thread.
 */
package app.activity

import good.time.game.GameApplication
import good.time.game.activities.MainActivity

class LoadPendingMessagesJob(
    val activity: MainActivity,
    val conversationUuid: String?,
    val conversationId: Int?
) {
    fun run() {
        val lastSyncMillis = activity.chatDao.maxId()
        val application = activity.application as GameApplication
        application.connect()
        activity.runOnUiThread(
            PendingMessagesFetch(
                activity,
                conversationUuid,
                conversationId,
                lastSyncMillis
            )
        )
    }
}
