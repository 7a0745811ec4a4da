/*
 * Lets the user replace the mobile number partway through signup. onCreate applies the stored
 * night-mode flag, inflates the form, attaches the phone regex to the mobile field and focuses it.
 * onConfirm reads three stored strings and, if any is missing, sends the user back to
 * SignupMobileActivity without a request. Otherwise it validates the field and calls changeMobile.
 * The reply either opens a recovery dialog for a number already taken, or saves the number and
 * moves on to SignupVerifyActivity.
 */
package good.time.game.activities.init

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.activity.l_2
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import errors.ApiError
import errors.ErrorResponse as ApiError2
import retrofit2.Response as ApiResponse
import bralatix.IoErrorContextCallback
import ixdabex.ServerApiProvider
import app.dialogs.ErrorDialogs
import app.model.auth.MobileExistsResponse
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import app.activity.BaseActivity
import app.ui.SafeDialog
import ke.FormScrollBinding
import app.ui.clicks.DialogClickListener
import app.ui.listeners.ConfirmEditorListener
import o4.DialogLayoutUtils
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import good.time.game.R
import kotlin.jvm.internal.Ref

class SignupChangeMobileActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    lateinit var binding: FormScrollBinding
    @JvmField val signupRepository=ServerApiProvider.instance.getApiService()
    /**
     * Rules are added in onCreate and checked by validate() in onConfirm. That order means
     * onConfirm must not run before onCreate.
     */
    private val validation = AwesomeValidation(
        ValidationStyle.BASIC
    )

    /**
     * The View parameter is not used. The signature matches a layout onClick handler.
     */
    fun onConfirm(view: View) {
        val username = AppPrefs.accessor.getString2(4)
        val otpContext = AppPrefs.accessor.getString2(2)
        val otpReference = AppPrefs.accessor.getString2(5)
        // If any of the three values is absent, the user goes back to the first signup screen and
        // no request is sent.
        if (username == null || otpContext == null || otpReference == null) {
            startActivity(Intent(this, SignupMobileActivity::class.java))
            return
        }
        // A failed regex check sends nothing and only shakes the confirm button.
        if (validation.validate()) {
            l_2.n(this)
            signupRepository.changeMobile(
                username,
                otpContext,
                otpReference,
                binding.mobile.text.toString()
            )
                .enqueue(object : IoErrorContextCallback<MobileExistsResponse>(this) {
                    override fun onSuccess(response: ApiResponse<MobileExistsResponse>) {
                        // The non-null assertion throws if a successful response has no body.
                        val success: MobileExistsResponse = response.body()!!
                        if (success.exist) {
                            // A true exist flag is assumed to come with a username; a null one
                            // throws here.
                            showMobileExistsDialog(success.username!!)
                        } else {
                            val prefs = AppPrefs.accessor
                            // The new number is saved under key 5 before navigating, so later
                            // reads of that key return it.
                            prefs.putString(
                                5,
                                binding.mobile.text.toString()
                            )
                            // The mobile extra comes from the field, while the username extra is
                            // read back from prefs key 4.
                            startActivity(
                                Intent(this@SignupChangeMobileActivity, SignupVerifyActivity::class.java)
                                    .putExtra("mobile", binding.mobile.text.toString())
                                    .putExtra("username", prefs.getString2(4))
                                    .putExtra("otp", true)
                            )
                        }
                    }

                    // Both failure paths show the same dialog with a null argument and an empty
                    // action. The error object is ignored.
                    override fun onError(error: ApiError?) {

                        ErrorDialogs.showErrorDialog(this@SignupChangeMobileActivity, null) {}
                    }

                    override fun onApiError(error: ApiError2?) {
                        ErrorDialogs.showErrorDialog(this@SignupChangeMobileActivity, null) {}
                    }
                })
        } else {
            binding.confirm.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
        }
    }

    // Tells the user the number is already registered and offers account recovery
    private fun showMobileExistsDialog(username: String) {
        // The dialog sits in a shared holder, so the click listener gets the holder rather than
        // the dialog itself.
        val dialogRef = Ref.ObjectRef<SafeDialog>()
        dialogRef.element = SafeDialog(this)
        dialogRef.element.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps do not close it.
        dialogRef.element.setCancelable(false)
        PrefKeys.setBackgroundRes(dialogRef.element, android.R.color.transparent)
        dialogRef.element.setContentView(R.layout.dialog_mobile_exists)
        // Full width, with height fitted to the layout's content.
        DialogLayoutUtils.setLayout(
            dialogRef.element,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The listener receives the holder, this activity, the existing username and the value 1.
        dialogRef.element.findViewById<AppCompatButton>(R.id.recovery)
            .setOnClickListener(DialogClickListener(dialogRef, this, username, 1))
        dialogRef.element.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is set before super.onCreate, so the first inflation already uses the chosen
        // theme.
        delegate.localNightMode = if (AppPrefs.accessor.getBoolean2(12)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        super.onCreate(savedInstanceState)
        binding = FormScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The phone pattern and its error text come from string resources.
        validation.addValidation(binding.mobile, getString(R.string.regex_telephone), getString(R.string.error_mobile_no))
        binding.mobile.setOnEditorActionListener(
            ConfirmEditorListener(
                this,
                2
            )
        )
        addKeyboardScroll(
            binding.root,
            binding.signUpMobileScrollView
        )
        binding.mobile.requestFocus()
    }
}
