package good.time.game.activities.init

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.activity.BaseActivity
import app.dialogs.ErrorDialogs
import app.dialogs.SpecialDialogs
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import bralatix.IoErrorContextCallback
import errors.ApiError
import errors.ErrorResponse
import good.time.game.R
import ixdabex.ServerApiProvider
import me.HiddenProviders
import models.AppStatusResponse
import retrofit2.Response

/**
 * The launcher. It makes sure the permissions are granted (PermissionActivity), asks the server
 * for the app's status (maintenance, update, the minimum points to add and withdraw), then opens
 * the MPIN login for a registered user or the sign-up otherwise, and closes.
 */
class SplashActivity : BaseActivity() {

    private val initApi = ServerApiProvider.instance.getApiService()

    /** PermissionActivity answers RESULT_OK only once everything is granted. */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            checkStatus()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        if (PermissionActivity.allGranted(this)) {
            checkStatus()
        } else {
            permissionLauncher.launch(Intent(this, PermissionActivity::class.java))
        }
    }

    private fun checkStatus() {
        val username = AppPrefs.accessor.getString2(PrefKeys.USERNAME) ?: ""
        initApi.checkAppUpdate(APP_VERSION, username)
            .enqueue(object : IoErrorContextCallback<AppStatusResponse>(this) {
                override fun onSuccess(response: Response<AppStatusResponse>) {
                    val status = response.body()!!
                    status.payment?.let { HiddenProviders.minAddPoints = it.toInt() }
                    status.withdraw?.let { HiddenProviders.minWithdrawPoints = it.toInt() }
                    when {
                        // Under maintenance the app goes no further: the message stays on screen.
                        status.maintenance -> {
                            val message = findViewById<TextView>(R.id.splashMessage)
                            message.text = getString(R.string.under_maintenance)
                            message.visibility = View.VISIBLE
                            findViewById<View>(R.id.splashProgress).visibility = View.GONE
                            ErrorDialogs.showErrorDialog(this@SplashActivity, getString(R.string.under_maintenance)) {
                                finish()
                            }
                        }
                        status.update -> SpecialDialogs.showUpdate(this@SplashActivity, this@SplashActivity, status) {
                            route()
                        }
                        else -> route()
                    }
                }

                override fun onApiError(error: ErrorResponse) {
                    ErrorDialogs.showErrorDialog(this@SplashActivity, error.message) { finish() }
                }

                override fun onError(exception: ApiError) {
                    ErrorDialogs.showErrorDialog(this@SplashActivity, null) { finish() }
                }
            })
    }

    /**
     * A user registered on this device (registered flag, username, mobile and verified flag all
     * stored) logs in with the MPIN; anyone else starts the sign-up.
     */
    private fun route() {
        val registered = AppPrefs.accessor.getBoolean2(PrefKeys.IS_USER_REGISTERED) &&
                AppPrefs.accessor.getString2(PrefKeys.USERNAME) != null &&
                AppPrefs.accessor.getString2(PrefKeys.MOBILE_NO) != null &&
                AppPrefs.accessor.getBoolean2(PrefKeys.IS_MOBILE_VERIFIED)
        val next = if (registered) MpinLoginActivity::class.java else SignupMobileActivity::class.java
        startActivity(Intent(this, next))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    companion object {
        /** The version this build reports (also sent as x-app-version). */
        const val APP_VERSION = 12
    }
}
