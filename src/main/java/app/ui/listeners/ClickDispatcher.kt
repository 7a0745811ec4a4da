/*
 * A single click listener whose action is chosen by kind. 0 dismisses a dialog held in a captured
 * reference. 1 syncs OPEN in a bid's set with a checkbox. 2 submits feedback. 3 opens jackpot
 * history with a fade. Any other value runs dismiss callbacks, then closes the shared dialog. The
 * target must match the type each kind casts to, or the cast throws.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import app.dialogs.DialogHolder
import app.ui.SafeDialog
import app.screens.MyBidsFragment
import bid.BidDetails2
import ud.BidType
import good.time.game.activities.history.JackpotBidHistoryActivity
import good.time.game.activities.support.ChatActivity
import kotlin.jvm.internal.Ref

class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // target holds a captured reference to the dialog
                ((target as Ref.ObjectRef<*>).element as SafeDialog).dismiss()
            }

            1 -> {
                // The clicked view must be a CheckBox; by the time onClick runs, isChecked already
                // holds the toggled state.
                v as CheckBox
                (target as BidDetails2).apply {
                    if (v.isChecked) {
                        bidOns.add(BidType.OPEN)
                    } else {
                        bidOns.remove(BidType.OPEN)
                    }
                }
            }

            2 -> {
                (target as ChatActivity).submitFeedback(1)
            }

            3 -> {
                with(target as MyBidsFragment) {
                    startActivity(Intent(requireContext(), JackpotBidHistoryActivity::class.java))
                    activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }

            else -> {
                (target as DialogHolder.DialogCallbacks).onDismiss()
                // Callbacks run before the shared dialog closes, and it must be non-null or the !!
                // throws.
                DialogHolder.dialog!!.dismiss()
            }
        }
    }
}
