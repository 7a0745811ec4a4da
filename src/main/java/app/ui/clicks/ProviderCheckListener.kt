package app.ui.clicks

import android.widget.CheckBox
import bid.BidDetails2

/**
 * Adds or removes the provider stored in the checkbox tag from the bid filter.
 */
class ProviderCheckListener(val filter: BidDetails2) : (CheckBox) -> Unit {
    override fun invoke(cb: CheckBox) {
        // The tag must be a non-null String, or the cast throws.
        if (cb.isChecked) filter.providers.add(cb.tag as String)
        else filter.providers.remove(cb.tag as String)
    }
}
