package tasks

import app.activity.BaseActivity
import java.util.Date

/**
 * R8-merged runnable; kind picks the action. Kind 5, posted to the UI thread when the idle clock
 * passes 300 s, ends the idle session: the clock restarts (so it fires once) and the activity
 * logs out to the splash screen.
 */
class DelayedRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                val activity = target as BaseActivity
                BaseActivity.lastInteractionMillis.set(Date().time)
                if (!activity.isFinishing) {
                    activity.launchSplash()
                }
            }
        }
    }
}
