package app.ui.clicks

import android.view.View
import android.widget.CheckBox
import bid.BidDetails2
import ud.BidResult

/**
 * Adds or removes the LOST result in the bid filter when the checkbox is toggled.
 */
class BidResultLostCheckListener(val filter: BidDetails2) : View.OnClickListener {
    override fun onClick(v: View) {
        // The clicked view must be a CheckBox; its state after the click decides whether LOST is
        // added or removed.
        if ((v as CheckBox).isChecked) filter.bidResults.add(BidResult.LOST)
        else filter.bidResults.remove(BidResult.LOST)
    }
}
