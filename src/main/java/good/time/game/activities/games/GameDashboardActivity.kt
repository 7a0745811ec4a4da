/*
 * Shows the game list for one result entry passed in the launching intent. The layout's views are
 * bound by hand. The title reads OPEN or CLOSE depending on the entry's openActive flag. Game
 * rates are then requested through the session, and the reply is handed to GameListCallback. The
 * wallet balance is refreshed each time the screen resumes. If the intent has no "resultDetails"
 * parcelable, the screen opens MainActivity and closes itself instead.
 */
package good.time.game.activities.games

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.l_2
import androidx.recyclerview.widget.RecyclerView
import androidx.biometric.y_2
import app.activity.BaseActivity
import databinding.ActivityGameDashboardBinding
import good.time.game.R
import good.time.game.activities.MainActivity
import good.time.game.componants.MarqueeTextView
import app.ui.listeners.GameListCallback
import app.result.ResultDetails
import app.prefs.formatStoredBalance

class GameDashboardActivity : BaseActivity() {
    lateinit var binding: ActivityGameDashboardBinding

    @JvmField
    var resultDetails: ResultDetails? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_game_dashboard, null, false)
        // missingId is moved forward before each lookup, so when a lookup returns null it still
        // names the absent view for the exception message.
        var missingId = R.id.gameDashboardTitle

        // Bind the layout's views, remembering the first one that is missing.
        this.binding = run bind@{
            val title = y_2.b(view, missingId) as MarqueeTextView? ?: return@bind null
            missingId = R.id.gameDashboardWalletBalance
            val walletBalance = y_2.b(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.gameRecycler
            val recycler = y_2.b(view, missingId) as RecyclerView? ?: return@bind null
            ActivityGameDashboardBinding(view as LinearLayout, title, walletBalance, recycler)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        setContentView(view)

        @Suppress("DEPRECATION")
        this.resultDetails = this.intent.extras?.getParcelable("resultDetails")

        // Without result details this returns to MainActivity with a fade and finishes.
        if (this.resultDetails == null) {
            this.startActivity(Intent(this, MainActivity::class.java))
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // For example, providerName "X" with openActive true gives "X OPEN Game", and with
        // openActive false gives "X CLOSE Game".
        if (this.resultDetails!!.openActive) {
            this.binding.title.text="${this.resultDetails?.providerName} OPEN Game"
        } else {
            this.binding.title.text="${this.resultDetails?.providerName} CLOSE Game"
        }

        l_2.n(this)

        // The flag passed to the callback is true only when both openActive and closeActive are
        // set. For example, open true and close false gives false.
        session.getGameRates().enqueue(
            GameListCallback(
                this,
                this.resultDetails!!.openActive && this.resultDetails!!.closeActive
            )
        )
    }

    override
    fun onResume() {
        super.onResume()

        // The balance is read here rather than in onCreate, so it shows any change made while
        // another screen was in front.
        this.binding.walletBalance.text = formatStoredBalance()
    }

    /**
     * Click handler taking a View, for use from the layout. It forwards to the normal back
     * behaviour.
     */
    fun onBackPressed(view: View) = onBackPressed()
}
