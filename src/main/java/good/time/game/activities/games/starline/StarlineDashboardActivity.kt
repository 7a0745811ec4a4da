/*
 * Shows the dashboard for one starline provider, passed in the intent extras as a ResultDetails
 * under the key "resultDetails". If it is missing, the activity opens MainActivity with a fade and
 * finishes at once. Otherwise it shows the provider name with the starline label and the stored
 * balance, then requests the starline rates. The rates callback gets this activity and a flag that
 * is true only when both openActive and closeActive are true.
 */
package good.time.game.activities.games.starline

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.l_2
import androidx.recyclerview.widget.RecyclerView
import androidx.biometric.y_2
import app.activity.BaseActivity
import ke.MarqueeRecyclerBinding
import good.time.game.R
import good.time.game.activities.MainActivity
import good.time.game.componants.MarqueeTextView
import app.result.ResultDetails
import starlinecallbacks.StarlineDashboardCallback
import app.prefs.formatStoredBalance

class StarlineDashboardActivity : BaseActivity() {

    /**
     * A public field for Java code that is null until onCreate reads the extra; past the check in
     * onCreate it is non-null.
     */
    @JvmField
    var resultDetails: ResultDetails? = null

    /**
     * Its marqueeText holds the provider title and its labelText holds the wallet balance.
     */
    lateinit var binding: MarqueeRecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = layoutInflater.inflate(R.layout.activity_starline_dashboard, null, false)
        // Every view of the layout is required; a missing one ends in the same error as a generated binding
        val title = y_2.b(inflate, R.id.starlineDashboardTitle) as MarqueeTextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.starlineDashboardTitle))
        val walletBalance = y_2.b(inflate, R.id.starlineDashboardWalletBalance) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.starlineDashboardWalletBalance))
        val recycler = y_2.b(inflate, R.id.starlineRecycler) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.starlineRecycler))
        // The root of activity_starline_dashboard must be a LinearLayout, or this cast throws
        // ClassCastException.
        val layout = inflate as LinearLayout
        binding = MarqueeRecyclerBinding(
            layout,
            title,
            walletBalance,
            recycler
        )
        setContentView(layout)
        resultDetails = intent.extras?.getParcelable("resultDetails")
        // The return stops onCreate right after the redirect, so nothing below runs with a null
        // resultDetails.
        if (resultDetails == null) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }
        // For example, a providerName of "Alpha" gives "Alpha " followed by the starline string.
        binding.marqueeText.text = resultDetails!!.providerName + " " + getString(R.string.starline)
        binding.labelText.text = formatStoredBalance()

        l_2.n(this)
        // With openActive true and closeActive false, the callback gets false; it gets true only
        // when both are true.
        session.getStarlineRates().enqueue(StarlineDashboardCallback(this@StarlineDashboardActivity, resultDetails!!.openActive && resultDetails!!.closeActive))
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }
}
