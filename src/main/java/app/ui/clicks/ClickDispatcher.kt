/*
 * Runs one of four click actions chosen by kind, casting target to the type that action needs:
 * toggling WON in a bid's results from a checkbox, sending feedback from the chat screen, opening
 * jackpot history, or cancelling the shared dialog. A kind paired with the wrong target type
 * throws ClassCastException on click.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import app.dialogs.DialogHolder
import app.screens.MyBidsFragment
import bid.BidDetails2
import good.time.game.activities.history.JackpotResultHistoryActivity
import good.time.game.activities.support.ChatActivity
import ud.BidResult

// Shared click listener; kind selects which action is run against target.
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val details = target as BidDetails2
                // Kind 0 treats the clicked view itself as the CheckBox, so its checked state
                // decides add or remove.
                if ((v as CheckBox).isChecked) {
                    details.bidResults.add(BidResult.WON)
                } else {
                    details.bidResults.remove(BidResult.WON)
                }
            }
            1 -> {
                val host2 = target as ChatActivity
                host2.submitFeedback(3)
            }
            2 -> {
                val host = target as MyBidsFragment
                host.startActivity(Intent(host.requireContext(), JackpotResultHistoryActivity::class.java))
                // Uses a fade in place of the default transition; skipped when the fragment has no
                // activity.
                host.activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            else -> {
                val callbacks: DialogHolder.DialogCallbacks = target as DialogHolder.DialogCallbacks
                callbacks.onCancel()
                // The cancel callback runs first, and the !! throws if no dialog is held.
                DialogHolder.dialog!!.dismiss()
            }
        }
    }
}
