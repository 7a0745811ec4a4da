/*
 * Shows the jackpot rates and a pull-to-refresh list of jackpot results, and lets the user turn
 * jackpot push notifications on or off. onCreate builds the binding, then starts two separate
 * network calls: one for the rates, whose callback is given this activity, and one for the
 * results, which puts in a new adapter each time it succeeds. The refresh gesture repeats only the
 * results call, never the rates call. The switch starts from a stored preference, and
 * onNotificationChanged writes that preference and changes the messaging topic subscription, so
 * the two stay in step.
 */
package good.time.game.activities.games.jackpot

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.l_2
import androidx.recyclerview.widget.RecyclerView
import androidx.biometric.y_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import errors.ApiError
import common.PageResponse
import app.activity.BaseActivity
import ke.SwitchRefreshBinding
import bralatix.UnknownHostContextCallback
import com.google.firebase.messaging.FirebaseMessaging
import config.ApiConfig
import app.dialogs.ErrorDialogs
import ud.GameType
import good.time.game.R
import good.time.game.activities.history.JackpotResultHistoryActivity
import app.results.JackpotResultAdapter
import jackpotcallbacks.RatesCallback
import java.text.DecimalFormat
import app.result.ResultDetails
import retrofit2.Response
import app.prefs.AppPrefs
import app.prefs.PrefKeys

class JackpotActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any request is sent, so the callbacks and click handlers can use
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SwitchRefreshBinding

    /**
     * onCreate sets this to at most two fraction digits, with no forced zeros and no grouping, so
     * 1234.5 formats as "1234.5" and 1234.567 as "1234.57".
     */
    val decimalFormat = DecimalFormat()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_jackpot, null, false)
        // Every view of the layout is required; a missing one ends in the same error as a generated binding
        val toggle = y_2.b(root, R.id.jackpotNotification) as Switch?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.jackpotNotification))
        val resultList = y_2.b(root, R.id.jackpotResultList) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.jackpotResultList))
        val refreshLayout = y_2.b(root, R.id.jackpotResultListSwipe) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.jackpotResultListSwipe))
        val jodiRate = y_2.b(root, R.id.jodiRate) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.jodiRate))
        // The root of activity_jackpot must be a LinearLayout, or this cast throws
        // ClassCastException.
        val layout = root as LinearLayout
        binding = SwitchRefreshBinding(
            layout,
            toggle,
            resultList,
            refreshLayout,
            jodiRate
        )
        setContentView(layout)
        decimalFormat.maximumFractionDigits = 2
        decimalFormat.minimumFractionDigits = 0
        decimalFormat.isGroupingUsed = false
        l_2.n(this)
        setUpData()
        loadResults()
        // A swipe reloads only the results; the rates keep whatever setUpData loaded.
        binding.refreshLayout.setOnRefreshListener {
            loadResults()
        }
        // The default is false, so when nothing is stored yet the switch starts off.
        binding.toggle.isChecked = AppPrefs.getPrefs(AppPrefs.instance)
            .getBoolean(PrefKeys.keyName(PrefKeys.IS_JACKPOT_NOTIFICATION), false)
    }

    private fun setUpData() {
        // The callback is given this activity so it can fill the rate views itself once the
        // response arrives.
        session.getJackpotRates().enqueue(RatesCallback(this))
    }

    private fun loadResults() {
        session.getJackpotResult(ApiConfig.pathVariable()).enqueue(object :
            UnknownHostContextCallback<PageResponse<ResultDetails>>(this@JackpotActivity) {

            override fun onSuccess(response: Response<PageResponse<ResultDetails>>) {
                // The spinner is stopped on success as well as on error, so the user can always
                // pull again.
                binding.refreshLayout.isRefreshing = false
                runOnUiThread {
                    // A null body or null content becomes an empty list, which clears the screen
                    // instead of crashing. Each success builds a fresh adapter, so it replaces the
                    // old rows rather than adding to them.
                    binding.recyclerView.adapter = JackpotResultAdapter(response.body()?.content.orEmpty(), this@JackpotActivity, JackpotResultHandler(this@JackpotActivity))
                }
            }

            override fun onError(error: ApiError) {
                // The error dialog gets an empty action, so closing it only dismisses it and
                // starts no retry.
                binding.refreshLayout.isRefreshing = false
                ErrorDialogs.showErrorDialog(this@JackpotActivity, null) {
                }
            }
        })
    }

    /**
     * commit writes the preference synchronously before the topic call, so the stored value
     * already matches the switch. The topic name is the enum constant's name, "JACKPOT".
     */
    fun onNotificationChanged(view: View) {
        val isChecked = (view as Switch).isChecked
        val editor = AppPrefs.getEditor(AppPrefs.instance)
        editor.putBoolean(PrefKeys.keyName(PrefKeys.IS_JACKPOT_NOTIFICATION), isChecked)
        editor.commit()
        if (view.isChecked) {
            FirebaseMessaging.getInstance().subscribeToTopic(GameType.JACKPOT.name)
                .addOnCompleteListener { }
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(GameType.JACKPOT.name)
                .addOnCompleteListener { }
        }
    }

    /**
     * Click handler with a View parameter that runs the normal back navigation.
     */
    fun onBackPressed(view: View) {
        onBackPressed()
    }

    /**
     * Opens the jackpot result history screen, and this activity stays on the back stack under it.
     */
    fun onCalenderClick(view: View) {
        startActivity(Intent(this, JackpotResultHistoryActivity::class.java));
    }
}
