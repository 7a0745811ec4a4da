package app.ui.callbacks

import android.content.Intent
import android.view.animation.AnimationUtils
import app.dialogs.ErrorDialogs
import bralatix.IoErrorContextCallback
import errors.ApiError
import errors.ErrorResponse
import good.time.game.R
import good.time.game.activities.init.SignupActivity
import good.time.game.activities.init.SignupMpinActivity
import retrofit2.Response

/**
 * Reply to "does this username exist": a free name goes on to the MPIN step with the username and
 * the mobile from the previous step; a taken one is marked on the field.
 */
class UsernameCheckCallback(val activity: SignupActivity) : IoErrorContextCallback<Boolean>(activity) {

    override fun onSuccess(response: Response<Boolean>) {
        if (response.body() == true) {
            activity.binding.username.error = activity.getString(R.string.username_taken)
            activity.binding.next.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake))
        } else {
            activity.startActivity(
                Intent(activity, SignupMpinActivity::class.java)
                    .putExtra("username", activity.binding.username.text.toString())
                    .putExtra("mobile", activity.intent.getStringExtra("mobile"))
            )
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun onApiError(error: ErrorResponse) {
        ErrorDialogs.showErrorDialog(activity, error.message) {}
    }

    override fun onError(exception: ApiError) {
        ErrorDialogs.showErrorDialog(activity, null) {}
    }
}
