/*
 * Keeps a bid filter's providers in step with a checkbox, using its tag, which must be a String,
 * as the provider key.
 */
package app.ui.clicks

import android.widget.CheckBox
import bid.BidDetails2

class ProviderToggleAction(private val bidFilter: BidDetails2) : (CheckBox) -> Unit {
    override fun invoke(checkBox: CheckBox) {
        if (checkBox.isChecked) {
            bidFilter.providers.add((checkBox.tag as String))
        } else {
            bidFilter.providers.remove((checkBox.tag as String))
        }
    }
}
