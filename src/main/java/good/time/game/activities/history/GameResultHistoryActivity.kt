/*
 * Shows game results for one date, along with the stored wallet balance. onCreate shows the date
 * from ApiConfig, then requests results for ApiConfig.pathVariable() through
 * GameResultHistoryHandler. Picking a date in the calendar dialog updates the label and requests
 * that date's results.
 */
package good.time.game.activities.history

import android.os.Bundle
import android.view.View
import androidx.activity.l_2
import app.activity.BaseActivity
import app.dialogs.SpecialDialogs
import app.prefs.formatStoredBalance
import app.ui.clicks.GameResultHistoryHandler
import config.ApiConfig
import databinding.ActivityGameResultHistoryBinding

class GameResultHistoryActivity : BaseActivity() {

    lateinit var binding: ActivityGameResultHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameResultHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.gameResultHistoryWalletBalance.text = formatStoredBalance()
        binding.gameResultHistoryDate.text = ApiConfig.formattedDate()
        val path = ApiConfig.pathVariable()
        l_2.n(this)
        session.getGameResult(path).enqueue(GameResultHistoryHandler(this))
    }

    fun onBackPressed(v: View) {
        onBackPressed()
    }

    fun onCalenderClick(v: View) {
        // The dialog supplies both the request path and the display text. Each pick sends a new
        // request without cancelling any earlier one.
        SpecialDialogs.showCalendarDialog(this) { path, date ->
            binding.gameResultHistoryDate.text = date
            l_2.n(this@GameResultHistoryActivity)
            session.getGameResult(path).enqueue(GameResultHistoryHandler(this@GameResultHistoryActivity))
        }
    }

}
