/*
 * First signup screen: the user enters a mobile number, and onNext validates it against the phone
 * regex. A valid number is sent to checkMobileExists, and MobileExistsCallback handles the reply.
 * The login link appears only when a stored boolean is true, and the back key is ignored.
 */
package good.time.game.activities.init

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.l_2
import androidx.appcompat.app.AppCompatDelegate
import app.prefs.AppPrefs
import app.activity.BaseActivity
import databinding.SignupMobileBinding
import app.ui.callbacks.MobileExistsCallback
import app.ui.callbacks.MobileEditorActionListener
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import ixdabex.ServerApiProvider
import good.time.game.R

class SignupMobileActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    lateinit var binding: SignupMobileBinding
    private val signupRepository=ServerApiProvider.instance.apiService
    private val validation = AwesomeValidation(
        ValidationStyle.BASIC
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.localNightMode = if (AppPrefs.accessor.getBoolean2(12)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        super.onCreate(savedInstanceState)
        binding = SignupMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        validation.addValidation(binding.mobile, getString(R.string.regex_telephone), getString(R.string.error_mobile_no))
        // Stored flag 3 decides whether the login link is shown (VISIBLE) or removed from layout
        // (GONE).
        binding.signupLoginLayout.visibility = if (AppPrefs.accessor.getBoolean2(3)) View.VISIBLE else View.GONE
        binding.mobile.setOnEditorActionListener(MobileEditorActionListener(this))
        addKeyboardScroll(binding.root, binding.signUpMobileScrollView)
        binding.mobile.requestFocus()
    }

    fun onNext(view: View) {
        // An invalid number sends no request and only shakes the next button.
        if (validation.validate()) {
            l_2.n(this)
            signupRepository.checkMobileExists(binding.mobile.text.toString()).enqueue(
                MobileExistsCallback(this)
            )
        } else {
            binding.next.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
        }
    }

    /**
     * The empty body swallows back presses without calling super, so back cannot leave this
     * screen.
     */
    override fun onBackPressed() {}

    /**
     * Opens PIN login with a fade in place of the default transition.
     */
    fun onLogin(view: View) {
        startActivity(Intent(this, MpinLoginActivity::class.java))
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }
}
