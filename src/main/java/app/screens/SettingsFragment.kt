package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import app.results.DispatchingClickListener
import app.ui.clicks.MultiActionClickListener
import app.ui.listeners.ActionClickListener2
import good.time.game.R

/**
 * The notification switches (main, game results, starline, jackpot: prefs 8 to 11, the ones the
 * push service and the starline and jackpot screens read) and the app language (English, Hindi,
 * Gujarati).
 */
class SettingsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        title = getString(R.string.settings)
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View) {
        val switches = mapOf(
            R.id.settingsMainNotification to (PrefKeys.IS_MAIN_NOTIFICATION to MainNotificationListener),
            R.id.settingsGameNotification to (PrefKeys.IS_GAME_NOTIFICATION to GameNotificationListener),
            R.id.settingsStarlineNotification to (PrefKeys.IS_STARLINE_NOTIFICATION to StarlineNotificationListener),
            R.id.settingsJackpotNotification to (PrefKeys.IS_JACKPOT_NOTIFICATION to JackpotNotificationToggle)
        )
        for ((id, setting) in switches) {
            val switch = view.findViewById<Switch>(id)
            switch.isChecked = AppPrefs.accessor.getBoolean2(setting.first)
            switch.setOnClickListener(setting.second)
        }
        // Each listener saves its own language in its default branch.
        view.findViewById<View>(R.id.settingsEnglish).setOnClickListener(ActionClickListener2(this, 3))
        view.findViewById<View>(R.id.settingsHindi).setOnClickListener(DispatchingClickListener(this, 2))
        view.findViewById<View>(R.id.settingsGujarati).setOnClickListener(MultiActionClickListener(this, 3))
    }

    /** Stores the language and recreates the screen, whose resources then use it. */
    fun saveLanguage(language: String) {
        AppPrefs.accessor.putString(PrefKeys.LANGUAGE, language)
        activity?.recreate()
    }

    companion object {
        /** Read by DispatchingClickListener (an R8 leftover); its value is not used. */
        const val defaultValue = 0
    }
}
