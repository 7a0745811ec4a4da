/*
 * Shows a PIN login screen that submits the typed PIN to the server as soon as four characters are
 * entered, with optional biometric login and a forgot-PIN path. onCreate applies the saved night
 * mode, binds the layout, sets up the validation rule and the auto-submit watcher, then checks
 * biometric support to set the finger button's visibility and the status that onFingerClicked
 * branches on. onLogin builds a PinLoginRequest from stored preferences and the field. On success
 * it saves the encrypted PIN once, fills HiddenProviders and opens MainActivity; on a server error
 * the error code picks a dialog, and then the field is reset. onForgotMpin requests an OTP and
 * moves to NewPinActivity, or to signup when the server does not know the user.
 */
package good.time.game.activities.init

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.activity.l_2
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import app.api.AppApi
import app.api.InitApi
import app.dialogs.ErrorDialogs
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import app.activity.BaseActivity
import app.ui.callbacks.BiometricCallback
import app.ui.callbacks.MpinOtpCallback

import bralatix.IoErrorContextCallback
import errors.ApiError
import errors.ErrorResponse as ServerError
import ixdabex.ServerApiProvider

import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle

import databinding.ActivityLoginMpinBinding

import good.time.game.R
import good.time.game.activities.MainActivity


import retrofit2.Response

import pinlogin.PinLoginRequest
import pinlogin.PinLoginResponse

import me.HiddenProviders

class MpinLoginActivity : BaseActivity() {

    /**
     * Both services are fetched when the activity object is constructed: authService is used for
     * OTP resends and mpinService for the PIN login call.
     */
    private val authService: InitApi = ServerApiProvider.instance.getApiService()
    private val mpinService: AppApi = ServerApiProvider.instance.getSecondaryService()
    lateinit var binding: ActivityLoginMpinBinding

    /**
     * Holds the rule added in onCreate; onLogin calls validate() on it before any network request.
     */
    private val validator = AwesomeValidation(ValidationStyle.BASIC)
    /**
     * Changes only when onCreate runs the biometric check; otherwise it keeps INITIAL_STATUS, so
     * onFingerClicked matches neither of its branches unless the check ran.
     */
    private var biometricStatus = INITIAL_STATUS

    // Not registered in this activity, so it is always null.
    private val enrollLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The mode is set on the delegate before super.onCreate, so the activity is created with
        // the stored day/night choice from the start.
        val nightMode =
            if (AppPrefs.getPrefs(AppPrefs.instance).getBoolean(PrefKeys.keyName(12), false))
                AppCompatDelegate.MODE_NIGHT_YES
            else
                AppCompatDelegate.MODE_NIGHT_NO
        delegate.localNightMode = nightMode
        super.onCreate(savedInstanceState)

        // Inflates with no parent and binds the result, so binding.root is the view handed to
        // setContentView.
        val view = layoutInflater.inflate(R.layout.activity_login_mpin, null, false)
        binding = ActivityLoginMpinBinding.bind(view)
        setContentView(binding.root)

        // The pattern accepts a string of four or more digits only, so "12a4" or "123" fail and
        // onLogin shakes the button instead of calling the server.
        validator.addValidation(binding.loginMpin,"^\\d{4,}$","Otp should be 4 digits only.")
        binding.loginMpin.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Typing the fourth character submits automatically, passing the login button as the
            // view. A reply of either kind clears the field, so the next attempt starts from
            // empty.
            override fun afterTextChanged(s: Editable?) {
               if(s !=null && s.length>=4){
                   onLogin(binding.login)
               }
            }

        })

        addKeyboardScroll(binding.root,binding.loginScrollView)
        // Focus starts in the PIN field, so typing can begin without a tap.
        binding.loginMpin.requestFocus()


        // The biometric check runs only on API 30 or later, and only when an "ENCRYPTED_MPIN"
        // string exists in prefs; otherwise the finger button keeps its layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            AppPrefs.getPrefs(AppPrefs.instance).getString("ENCRYPTED_MPIN", null) != null
        ) {
            val authenticators = BIOMETRIC_STRONG

            biometricStatus = BiometricManager.from(this@MpinLoginActivity)
                .canAuthenticate(authenticators)

            // Statuses other than success and none-enrolled leave the button's visibility as the
            // layout set it.
            when (biometricStatus) {
                BiometricManager.BIOMETRIC_SUCCESS -> binding.loginBiometricFinger.visibility =
                    View.VISIBLE
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> binding.loginBiometricFinger.visibility =
                    View.GONE
                else -> {}
            }
        }
    }

    /**
     * Acts only on the two statuses found in onCreate: it shows a prompt when strong biometrics
     * are ready, and it starts enrollment when none are enrolled.
     */
    fun onFingerClicked(view: View) {

        when (biometricStatus) {

            BiometricManager.BIOMETRIC_SUCCESS -> {

                // The prompt calls BiometricCallback on the main thread, so no thread is made per
                // tap.
                val executor = ContextCompat.getMainExecutor(this)
                val biometricPrompt = BiometricPrompt(this, executor, BiometricCallback(this))
                // A prompt that does not allow the device credential needs negative button text,
                // or the builder throws; the callback receives the result.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Biometric login for ${getString(R.string.app_name)}")
                    .setSubtitle("Log in using your biometric credential")
                    .setNegativeButtonText("Use account password")
                    .build()
                biometricPrompt.authenticate(promptInfo)
            }

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // Asks system settings to enroll a strong biometric, the same class that
                // canAuthenticate tested.
                val enrollIntent: Intent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                    .putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BIOMETRIC_STRONG)

                enrollLauncher!!.launch(enrollIntent)
            }
        }
    }

    /**
     * The stored username and mobile are read before the request, and the !! operator throws if
     * either is missing. The OTP is sent for the username, and both values are passed on to
     * NewPinActivity.
     */
    fun onForgotMpin(view: View) {
        l_2.n(this)
        val username = AppPrefs.accessor.getString2(4)!!
        val mobile = AppPrefs.accessor.getString2(5)!!
        l_2.n(this)
        authService.resendOtp(username)
            .enqueue(object : IoErrorContextCallback<Void>(this) {

                override fun onSuccess(response: Response<Void>) {
                    Toast.makeText(this@MpinLoginActivity, "Otp sent Successfully", Toast.LENGTH_SHORT).show()

                    val intent = Intent(this@MpinLoginActivity,NewPinActivity::class.java)
                                    .putExtra("username",username)
                                    .putExtra("mobile", mobile)
                    startActivity(intent)
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

                }

                override fun onApiError(error: ServerError) {
                    // Only USER_NOT_FOUND is handled; other server error codes show nothing here.
                    if (error.code == "USER_NOT_FOUND") {
                        Toast.makeText(this@MpinLoginActivity, "Please register your account.", Toast.LENGTH_SHORT).show()
                        // Clears the values stored under 3 to 6, including the username (4) and
                        // mobile (5), so the signup flow starts with no stored account.
                        AppPrefs.accessor.run {
                            putBoolean(3, false)
                            putString(4, null)
                            putString(5, null)
                            putBoolean(6,false)
                        }
                        startActivity(
                            Intent(this@MpinLoginActivity, SignupMobileActivity::class.java))
                    }
                }

                override fun onError(error: ApiError) {
                    // Network or other failures show the generic error dialog with no message and
                    // an empty dismiss action.
                    ErrorDialogs.showErrorDialog(this@MpinLoginActivity, null) {

                    }
                }
            })
    }

    private fun shakeLoginButton() {
        with(binding) {
            login.startAnimation(AnimationUtils.loadAnimation(this@MpinLoginActivity, R.anim.shake))
        }
    }

    /**
     * A request is sent only if validation passes. It uses the username stored under 4, the typed
     * PIN and the long value from getLong2().
     */
    fun onLogin(view: View) {
        if(validator.validate())
        {
            l_2.n(this)

            var password = PinLoginRequest(
                AppPrefs.accessor.getString2(4)!!,
                binding.loginMpin.text.toString(),
                AppPrefs.accessor.getLong2()
            )

            mpinService.loginWithPin(password)
                .enqueue(object : IoErrorContextCallback<PinLoginResponse>(this@MpinLoginActivity) {

                    override fun onSuccess(response: Response<PinLoginResponse>) {
                        AppPrefs.accessor.run {
                            // The PIN is stored encrypted under 14 only when nothing is stored
                            // there yet, so a later successful login never overwrites it.
                            if (getString2(14) == null) {
                                putString(14, encrypt(binding.loginMpin.text.toString()))
                            }
                        }

                        val body = response.body()!!
                        // Copies the blocked markets from the response and the stored username and
                        // mobile into HiddenProviders before MainActivity starts.
                        HiddenProviders.run {
                            blockedMarkets = body.blockedMarkets
                            username = AppPrefs.accessor.getString2(4)!!
                            mobile = AppPrefs.accessor.getString2(5)!!
                        }
                        startActivity(
                            Intent(
                                this@MpinLoginActivity,
                                MainActivity::class.java
                            ).putExtra("notifications",
                                body.notificationsAvailable ?: 0)
                        )
                        overridePendingTransition(
                            android.R.anim.fade_in, android.R.anim.fade_out
                        )
                        // The field is cleared after the next screen starts, so coming back shows
                        // an empty PIN.
                        binding.loginMpin.text.clear()
                    }

                    override fun onError(error: ApiError) {
                        ErrorDialogs.showErrorDialog(this@MpinLoginActivity, null) {

                        }
                    }

                    // Each code is tested on its own. Whatever the code, the button then shakes
                    // and the field is cleared and refocused, so an unknown code gets only that
                    // reset.
                    override fun onApiError(error: ServerError) {
                        if ("BANNED" == error.code) {
                            this@MpinLoginActivity.showLoginBlockedDialog(error.message) {
                            }
                        }

                        if ("VERIFY_MOBILE" == error.code) {
                            showErrorDialog(this@MpinLoginActivity, getString(R.string.need_mobile_verification), {
                                l_2.n(this@MpinLoginActivity)
                                // The resend reads the "USERNAME" pref directly and hands the
                                // reply to MpinOtpCallback.
                                authService.resendOtp(AppPrefs.getPrefs(AppPrefs.instance).getString("USERNAME", null)!!)
                                    .enqueue(MpinOtpCallback(this@MpinLoginActivity))
                            }, {})
                        }
                        if ("MPIN_NOT_MATCH" == error.code) {
                            ErrorDialogs.showErrorDialog(this@MpinLoginActivity, getString(R.string.mpin_not_match)) {
                            }

                        }

                        shakeLoginButton()
                        binding.loginMpin.text.clear()
                        binding.loginMpin.requestFocus()
                    }
                })
        }
        else
        {
            shakeLoginButton()
        }


    }

    /**
     * The empty override means the back key does not close this screen.
     */
    override fun onBackPressed() {

    }


    companion object {
        private const val INITIAL_STATUS = 0
    }
}
