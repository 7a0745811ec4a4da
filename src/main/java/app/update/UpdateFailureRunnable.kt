package app.update

import android.app.Activity
import app.dialogs.ErrorDialogs
import good.time.game.R

/**
 * Run on the UI thread when the update could not be downloaded or installed: tells the user so.
 */
class UpdateFailureRunnable(val activity: Activity) : Runnable {
    override fun run() {
        ErrorDialogs.showErrorDialog(activity, activity.getString(R.string.update_failed)) {}
    }
}
