/*
 * Shows Starline results for one date. `onCreate` shows the stored balance in the footer and
 * requests results for the current date. The calendar dialog then lets the user pick another date,
 * which updates the title and issues a new request. Each response goes to a new
 * `StarlineResultHistoryHandler`.
 */
package good.time.game.activities.history

import android.os.Bundle
import android.view.View
import androidx.activity.l_2
import app.activity.BaseActivity
import app.ui.clicks.StarlineResultHistoryHandler
import config.ApiConfig
import ke.TitleRecyclerFooterBinding
import app.dialogs.SpecialDialogs.showCalendarDialog
import app.prefs.formatStoredBalance

class StarlineResultHistoryActivity : BaseActivity() {

    lateinit var binding: TitleRecyclerFooterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleRecyclerFooterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.footerText.text = formatStoredBalance()
        binding.titleText.text = ApiConfig.formattedDate()

        // The date sent in the request comes from `pathVariable`, while the title shows the
        // `formattedDate` form of the date.
        val currentDate = ApiConfig.pathVariable()

        l_2.n(this)
        session.getStarlineResult(currentDate).enqueue(StarlineResultHistoryHandler(this))
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }

    fun onCalenderClick(view: View) {
        // The dialog returns the chosen date in two forms: one for the request path and one for
        // the title.
        showCalendarDialog(this) { pathVariable, formatted ->
            binding.titleText.text = formatted
            l_2.n(this)
            session.getStarlineResult(pathVariable).enqueue(StarlineResultHistoryHandler(this))
        }
    }
}
