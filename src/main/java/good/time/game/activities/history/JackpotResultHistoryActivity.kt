/*
 * Shows jackpot results for one date, starting with the date from `ApiConfig`, and refetches
 * whenever a date is picked from the calendar dialog. Each request's response goes to
 * `JackpotResultHistoryHandler`.
 */
package good.time.game.activities.history

import android.os.Bundle
import android.view.View
import androidx.activity.l_2
import app.activity.BaseActivity
import app.dialogs.SpecialDialogs
import app.prefs.formatStoredBalance
import app.ui.clicks.JackpotResultHistoryHandler
import config.ApiConfig
import ke.TitleRecyclerTextBinding

class JackpotResultHistoryActivity: BaseActivity() {

    lateinit var binding: TitleRecyclerTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleRecyclerTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The footer shows the stored balance and is set once, not refreshed on date changes.
        binding.footerText.text = formatStoredBalance()
        binding.titleText.text = ApiConfig.formattedDate()
        // The path-variable form of the date goes into the request, while the formatted form goes
        // into the title.
        val currentDate = ApiConfig.pathVariable()
         l_2.n(this)
        session.getJackpotResult(currentDate).enqueue(JackpotResultHistoryHandler(this))
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }

    fun onCalenderClick(view: View) {
        // The dialog returns both date forms; the title changes before the new request completes.
        SpecialDialogs.showCalendarDialog(this){ pathVariable, formatted ->
            binding.titleText.text = formatted
            val currentDate = pathVariable
             l_2.n(this)
            session.getJackpotResult(currentDate).enqueue(JackpotResultHistoryHandler(this))
        }
    }

}
