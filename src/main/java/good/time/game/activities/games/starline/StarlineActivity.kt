/*
 * Shows the starline rates and a pull-to-refresh list of starline results, and lets the user turn
 * starline push notifications on or off. onCreate fills the binding from seven views that must all
 * be present, then starts the rates call and the results call as two separate network requests.
 * The rates callback is given this activity, and each successful results call puts in a new
 * adapter. Pulling to refresh repeats only the results call. The switch starts from a stored
 * preference, and onNotificationChanged keeps that preference and the messaging topic subscription
 * in step.
 */
package good.time.game.activities.games.starline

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
import bindings.StarlineBinding
import bralatix.UnknownHostContextCallback
import com.google.firebase.messaging.FirebaseMessaging
import config.ApiConfig
import app.dialogs.ErrorDialogs
import ud.GameType
import good.time.game.R
import good.time.game.activities.history.StarlineResultHistoryActivity
import app.results.StarlineResultAdapter
import java.text.DecimalFormat
import app.result.ResultDetails
import retrofit2.Response
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import starlinecallbacks.StarlineRatesCallback

class StarlineActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any request is sent; the callbacks and click handlers read it
     * later.
     */
    lateinit var binding: StarlineBinding

    /**
     * Nothing in this file changes its settings, so it keeps the DecimalFormat defaults for the
     * current locale.
     */
    val decimalFormat = DecimalFormat()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_starline, null, false)
        // Every view of the layout is required; a missing one ends in the same error as a generated binding
        val doublePanaRate = y_2.b(root, R.id.doublePanaRate) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.doublePanaRate))
        val singleDigitRate = y_2.b(root, R.id.singleDigitRate) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.singleDigitRate))
        val singlePanaRate = y_2.b(root, R.id.singlePanaRate) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.singlePanaRate))
        val notificationSwitch = y_2.b(root, R.id.starlineNotification) as Switch?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.starlineNotification))
        val resultList = y_2.b(root, R.id.starlineResultList) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.starlineResultList))
        val refreshLayout = y_2.b(root, R.id.starlineResultListSwipe) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.starlineResultListSwipe))
        val triplePanaRate = y_2.b(root, R.id.triplePanaRate) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.triplePanaRate))
        // The root of activity_starline must be a LinearLayout, or this cast throws
        // ClassCastException.
        val layout = root as LinearLayout
        binding = StarlineBinding(
            layout,
            doublePanaRate,
            singleDigitRate,
            singlePanaRate,
            notificationSwitch,
            resultList,
            refreshLayout,
            triplePanaRate
        )
        setContentView(layout)
        l_2.n(this)
        // The rates call and the results call run separately, so either may finish first and one
        // can fail while the other succeeds.
        setUpData()
        loadResults()
        // A swipe repeats only loadResults, so the rate views keep their first values.
        binding.refreshLayout.setOnRefreshListener {
            loadResults()
        }
        // The default is false, so the switch starts off until the user turns it on.
        binding.notificationSwitch.isChecked = AppPrefs.getPrefs(AppPrefs.instance)
            .getBoolean(PrefKeys.keyName(PrefKeys.IS_STARLINE_NOTIFICATION), false)
    }

    private fun setUpData() {
        // The callback is given this activity so it can write the single digit, single pana,
        // double pana and triple pana rate views.
        session.getStarlineRates().enqueue(StarlineRatesCallback(this))
    }

    private fun loadResults() {
        session.getStarlineResult(ApiConfig.pathVariable()).enqueue(object :
            UnknownHostContextCallback<PageResponse<ResultDetails>>(this@StarlineActivity) {

            // The spinner is cleared on both paths, so the list can always be pulled again after a
            // reply.
            override fun onSuccess(response: Response<PageResponse<ResultDetails>>) {
                binding.refreshLayout.isRefreshing = false
                runOnUiThread {
                    // A null body or null content becomes an empty list. Each success makes a new
                    // adapter, which replaces every earlier row.
                    binding.resultList.adapter = StarlineResultAdapter(response.body()?.content.orEmpty(), this@StarlineActivity, StarlineResultHandler(this@StarlineActivity))
                }
            }

            override fun onError(error: ApiError) {
                binding.refreshLayout.isRefreshing = false
                // The dialog's action is empty, so dismissing it does not retry; the user has to
                // pull to refresh.
                ErrorDialogs.showErrorDialog(this@StarlineActivity, null) {
                }
            }
        })
    }

    /**
     * The preference is written with commit, synchronously, before the topic changes. The topic is
     * named by GameType.STAR.name, which is "STAR", not "STARLINE".
     */
    fun onNotificationChanged(view: View) {
        val isChecked = (view as Switch).isChecked
        val editor = AppPrefs.getEditor(AppPrefs.instance)
        editor.putBoolean(PrefKeys.keyName(PrefKeys.IS_STARLINE_NOTIFICATION), isChecked)
        editor.commit()
        if (view.isChecked) {
            FirebaseMessaging.getInstance().subscribeToTopic(GameType.STAR.name)
                    .addOnCompleteListener { }
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(GameType.STAR.name)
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
     * Opens the starline result history screen on top of this one.
     */
    fun onCalenderClick(view: View) {
        startActivity(Intent(this, StarlineResultHistoryActivity::class.java));
    }
}
