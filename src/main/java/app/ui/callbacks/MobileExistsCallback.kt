/*
 * Handles the mobile-registration check. onSuccess rereads the number from the field and branches
 * on body.exist. The taken case builds a dialog whose button chains a resend-OTP request for the
 * account's username. ChangeMobileOtpCallback answers it with the same username and mobile. API
 * errors show the server's message, other failures the generic dialog.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.ViewGroup
import android.view.Window
import androidx.activity.l_2
import androidx.appcompat.widget.AppCompatButton
import app.dialogs.ErrorDialogs
import app.prefs.PrefKeys
import app.ui.SafeDialog
import bralatix.IoErrorContextCallback
import errors.ApiError
import errors.ErrorResponse
import good.time.game.R
import good.time.game.activities.init.SignupActivity
import good.time.game.activities.init.SignupMobileActivity
import ixdabex.ServerApiProvider
import retrofit2.Response
import app.model.auth.MobileExistsResponse

/**
 * Reply to "is this mobile registered": a free number goes on to the username step (with the
 * number as extra "mobile"); a taken one shows the mobile-exists dialog, whose recovery button
 * sends an OTP to that account's owner to set a new MPIN (ChangeMobileOtpCallback).
 */
class MobileExistsCallback(val activity: SignupMobileActivity) : IoErrorContextCallback<MobileExistsResponse>(activity) {

    override fun onSuccess(response: Response<MobileExistsResponse>) {
        // The body is asserted non-null; an empty successful reply throws here.
        val body = response.body()!!
        // The number is read from the field when the reply arrives, so an edit made while waiting
        // is what gets passed on.
        val mobile = activity.binding.mobile.text.toString()
        if (body.exist) {
            // A taken number must come with a username; a null one throws here.
            showMobileExistsDialog(body.username!!, mobile)
        } else {
            activity.startActivity(Intent(activity, SignupActivity::class.java).putExtra("mobile", mobile))
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun showMobileExistsDialog(username: String, mobile: String) {
        val dialog = SafeDialog(activity)
        // The title feature has to be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        PrefKeys.setBackgroundRes(dialog, android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_mobile_exists)
        // Sized after setContentView: full width, height fitted to the content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<AppCompatButton>(R.id.recovery).setOnClickListener {
            dialog.dismiss()
            l_2.n(activity)
            // The OTP is requested for the existing account's username, not the typed number; the
            // mobile only travels on to the next screen.
            ServerApiProvider.instance.getApiService().resendOtp(username)
                .enqueue(ChangeMobileOtpCallback(activity, username, mobile))
        }
        dialog.show()
    }

    override fun onApiError(error: ErrorResponse) {
        ErrorDialogs.showErrorDialog(activity, error.message) {}
    }

    override fun onError(exception: ApiError) {
        ErrorDialogs.showErrorDialog(activity, null) {}
    }
}
