/*
 * Saves the clicked switch's checked state to preferences as IS_STARLINE_NOTIFICATION; the view
 * must be a Switch, or the cast throws.
 */
package app.screens

import android.view.View
import android.widget.Switch
import app.prefs.AppPrefs

object StarlineNotificationListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val checked = (v as Switch).isChecked
        with(AppPrefs.getEditor(AppPrefs.instance)) {
            putBoolean("IS_STARLINE_NOTIFICATION", checked)
            commit()
        }
    }
}
