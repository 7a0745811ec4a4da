/*
 * Handles the reply to the OTP request. On success it opens verification with the mobile and
 * username read from preferences at reply time, plus otp set to true. LIMITED_OTP maps to the
 * local limit text. Other failures show an error dialog.
 */
package app.ui.callbacks

import android.content.Intent
import app.dialogs.ErrorDialogs
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import bralatix.IoErrorContextCallback
import errors.ApiError
import errors.ErrorResponse
import good.time.game.R
import good.time.game.activities.init.MpinLoginActivity
import good.time.game.activities.init.SignupVerifyActivity
import retrofit2.Response

/**
 * Reply to the OTP sent when the login said VERIFY_MOBILE: the stored account's mobile is
 * verified next (SignupVerifyActivity, with the OTP already on its way).
 */
class MpinOtpCallback(val activity: MpinLoginActivity) : IoErrorContextCallback<Void>(activity) {

    override fun onSuccess(response: Response<Void>) {
        // Both extras come from preferences, not from anything typed on the login screen.
        activity.startActivity(
            Intent(activity, SignupVerifyActivity::class.java)
                .putExtra("mobile", AppPrefs.accessor.getString2(PrefKeys.MOBILE_NO))
                .putExtra("username", AppPrefs.accessor.getString2(PrefKeys.USERNAME))
                .putExtra("otp", true)
        )
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onApiError(error: ErrorResponse) {
        // Only LIMITED_OTP is replaced by the local text; other codes show the server's message.
        val message = if (error.code == "LIMITED_OTP") activity.getString(R.string.otp_limit) else error.message
        ErrorDialogs.showErrorDialog(activity, message) {}
    }

    override fun onError(exception: ApiError) {
        // Network or unexpected failures show the generic dialog with no message.
        ErrorDialogs.showErrorDialog(activity, null) {}
    }
}
