package app.ui.clicks

import android.widget.CheckBox
import bid.BidDetails2

/**
 * Adds or removes the provider stored in the checkbox tag from the bid filter.
 */
class ProviderSelectionListener(val filter: BidDetails2) : (CheckBox) -> Unit {
    override fun invoke(cb: CheckBox) {
        // Fails on a tag that is null or not a String, because of the cast.
        if (cb.isChecked) filter.providers.add(cb.tag as String)
        else filter.providers.remove(cb.tag as String)
    }
}
