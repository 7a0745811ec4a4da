/*
 * Shows the dashboard for one jackpot provider, whose ResultDetails must come in the intent extras
 * under the key "resultDetails". If that extra is missing, it opens MainActivity with a fade and
 * finishes without setting up anything else. Otherwise it shows the provider name with the jackpot
 * label and the stored wallet balance, then requests the jackpot rates. The rates callback gets
 * this activity and a flag that is true only when both openActive and closeActive are true.
 */
package good.time.game.activities.games.jackpot

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.l_2
import androidx.recyclerview.widget.RecyclerView
import androidx.biometric.y_2
import app.activity.BaseActivity
import good.time.game.R
import good.time.game.activities.MainActivity
import good.time.game.componants.MarqueeTextView
import jackpotcallbacks.RatesWithStatusCallback
import layouts.JackpotDashboardBinding
import app.result.ResultDetails
import app.prefs.formatStoredBalance

class JackpotDashboardActivity : BaseActivity() {

    /**
     * A public field for Java code that stays null until onCreate reads the extra. After the check
     * in onCreate it is non-null, and the later uses of !! depend on that.
     */
    @JvmField
    var resultDetails: ResultDetails? = null
    lateinit var binding: JackpotDashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_jackpot_dashboard, null, false)
        // Every view of the layout is required; a missing one ends in the same error as a generated binding
        val title = y_2.b(root, R.id.jackpotDashboardTitle) as MarqueeTextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.jackpotDashboardTitle))
        val walletBalance = y_2.b(root, R.id.jackpotDashboardWalletBalance) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.jackpotDashboardWalletBalance))
        val recycler = y_2.b(root, R.id.jackpotRecycler) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.jackpotRecycler))
        // The root of activity_jackpot_dashboard must be a LinearLayout, or this cast throws
        // ClassCastException.
        val layout = root as LinearLayout
        binding = JackpotDashboardBinding(
            layout,
            title,
            walletBalance,
            recycler
        )
        setContentView(layout)
        resultDetails = intent.extras?.getParcelable("resultDetails")
        // Without the extra there is nothing to show, so the return stops the rest of onCreate
        // from running on a null value.
        if (resultDetails == null) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }
        // For example, a providerName of "Alpha" gives "Alpha " followed by the jackpot string.
        binding.title.text = resultDetails!!.providerName + " " + getString(R.string.jackpot)
        binding.walletBalance.text = formatStoredBalance()
        l_2.n(this)
        // If openActive is true and closeActive is false, the callback gets false; only both true
        // gives true.
        session.getJackpotRates().enqueue(
            RatesWithStatusCallback(
                this@JackpotDashboardActivity,
                resultDetails!!.openActive && resultDetails!!.closeActive
            )
        )
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }
}
