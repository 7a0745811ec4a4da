/*
 * A dialog action that starts MainActivity from the given ChatActivity without finishing the chat
 * activity.
 */
package good.time.game.activities.support

import android.content.Intent
import good.time.game.activities.MainActivity

class OpenMainActivity(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
