/*
 * Dispatches a click by kind: 0 toggles CLOSE in a bid filter's bid types, 1 sends the chat input
 * as a message, and any other value shows the contact dialog from the home screen. target must
 * match the type cast in that branch.
 */
package app.ui.clicks

import android.view.View
import android.widget.CheckBox
import bid.BidDetails2
import app.listeners.ChatSendObserver
import app.dialogs.SpecialDialogs
import good.time.game.activities.MainActivity
import good.time.game.activities.support.ChatActivity
import app.chat.model.MessageRequest
import app.screens.CopyTextClick
import app.screens.DialNumberClick
import app.screens.HomeFragment
import app.screens.ViewNoOpAction
import ud.BidType

/**
 * Shared click handler: [kind] selects the action, [target] is the object it works on.
 */
class ChatSendClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
    when (kind) {
        0 -> {
            val f = target as BidDetails2
            if ((v as CheckBox).isChecked) f.bidOns.add(BidType.CLOSE)
            else f.bidOns.remove(BidType.CLOSE)
        }
        1 -> {
            val a = target as ChatActivity
            // The text is captured before the field is cleared on the next line, so clearing does
            // not lose it.
            var messageText = a.recordingView.inputField?.text.toString()
            a.recordingView.inputField?.setText("")
            // The reply is handled later by ChatSendObserver, and the field is already empty
            // whatever the outcome.
            a.apiService.sendMessage(
                MainActivity.CHAT_INBOX,
                a.accessKey,
                a.roomId,
                MessageRequest(messageText)
            ).enqueue(ChatSendObserver(a))
        }
        else -> {
            val f = target as HomeFragment
            SpecialDialogs.showContactDialog(
                f.context,
                ViewNoOpAction.instance,
                DialNumberClick(f),
                CopyTextClick(f)
            )
        }
    }
    }
}
