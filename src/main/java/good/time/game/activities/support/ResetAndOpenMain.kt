/*
 * A dialog action run after feedback succeeds. It clears the prefs at 18 and 19, which
 * ChatActivity reads as roomId and feedbackKey, and sets 20 to false. It then opens MainActivity
 * with a fade, finishes the chat screen and disconnects the GameApplication, and the cast throws
 * if the application is another type.
 */
package good.time.game.activities.support

import android.content.Intent
import app.prefs.AppPrefs
import good.time.game.GameApplication
import good.time.game.activities.MainActivity

class ResetAndOpenMain(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        val prefs = AppPrefs.accessor
        prefs.putInt(18, null)
        prefs.putString(19, null)
        prefs.putBoolean(20, false)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        val application = activity.application as GameApplication
        application.disconnect()
    }
}
