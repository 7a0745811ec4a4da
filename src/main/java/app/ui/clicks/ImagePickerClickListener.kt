/*
 * Dispatches a click by kind: 0 toggles OPEN in a bid filter, 1 opens the chat attachment picker
 * dialog, and any other value opens the jackpot screen with a fade. The picker stores itself in
 * the shared DialogHolder.dialog slot, and its buttons all route to one ChatActionHandler through
 * listeners whose kind number picks the action.
 */
package app.ui.clicks

import app.bid.BidClickListener
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import bid.BidDetails2
import app.listeners.ChatActionHandler
import app.dialogs.DialogHolder
import app.dialogs.DismissClickListener
import good.time.game.R
import good.time.game.activities.games.jackpot.JackpotActivity
import good.time.game.activities.support.ChatActivity
import app.ui.listeners.ClickDispatcher as ActionClickListener
import app.screens.HomeFragment
import ud.BidType

/**
 * Shared click handler: [kind] selects the action, [target] is the object it works on.
 */
class ImagePickerClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
    when (kind) {
        0 -> {
            val f = target as BidDetails2
            if ((v as CheckBox).isChecked) f.bidOns.add(BidType.OPEN)
            else f.bidOns.remove(BidType.OPEN)
        }
        1 -> {
            // Replace any open dialog with the attachment picker.
            val a = target as ChatActivity
            // One handler instance is shared by all four option buttons.
            val handler = ChatActionHandler(a)

            // Dismissing the dialog already held keeps the shared slot from losing track of a
            // visible dialog when it is overwritten.
            DialogHolder.dialog?.dismiss()
            val dialog = Dialog(a).also { DialogHolder.dialog = it }
            // Must run before setContentView, since window features cannot be requested once
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.dialog_image_picker)
            // Set after the content, so the dialog spans the full width and takes only its
            // content's height.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.findViewById<View>(R.id.imagePickerClose).setOnClickListener(DismissClickListener.INSTANCE)
            dialog.findViewById<View>(R.id.imagePickerDocuments).setOnClickListener(BidClickListener(handler, 2))
            dialog.findViewById<View>(R.id.imagePickerCamera).setOnClickListener(ActionClickListener(handler, 4))
            dialog.findViewById<View>(R.id.imagePickerGallery).setOnClickListener(PaymentHistoryClickListener(handler, 4))
            dialog.findViewById<View>(R.id.imagePickerAudio).setOnClickListener(ClickDispatcher(handler, 3))
            dialog.show()
        }
        else -> {
            val f = target as HomeFragment
            f.startActivity(Intent(f.requireContext(), JackpotActivity::class.java))
            f.activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
    }
}
