package app.activity

import java.util.Date
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * The idle clock's tick (every second, on the timer's thread): after 300 s without user input it
 * runs the idle action of the most recently created activity.
 */
class IdleCheckTask : TimerTask() {
    override fun run() {
        val idle = TimeUnit.MILLISECONDS.toSeconds(Date().time - BaseActivity.lastInteractionMillis.get())
        if (idle >= 300) {
            // The clock restarts here, so the action is sent once and not on every later tick.
            BaseActivity.lastInteractionMillis.set(Date().time)
            BaseActivity.onIdleAction()
        }
    }
}
