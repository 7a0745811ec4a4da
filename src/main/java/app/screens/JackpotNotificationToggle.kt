/*
 * Each click stores the switch's checked state as IS_JACKPOT_NOTIFICATION in the app preferences
 * and commits it synchronously.
 */
package app.screens

import android.view.View
import android.widget.Switch
import app.prefs.AppPrefs

object JackpotNotificationToggle : View.OnClickListener {
    override fun onClick(v: View?) {
        val isChecked = (v as Switch).isChecked
        val editor = AppPrefs.getEditor(AppPrefs.instance)
        editor.putBoolean("IS_JACKPOT_NOTIFICATION", isChecked)
        editor.commit()
    }
}
