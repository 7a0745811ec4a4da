/*
 * Fills the notifications screen from a paged reply and sends taps on an item's attachment to a
 * player or image dialog. onSuccess takes the page's content and switches the list and the
 * empty-state view against each other. It then installs a fresh adapter whose item callback is
 * openAttachment. onError shows the generic error dialog with no message.
 */
package app.listeners

import android.view.View
import android.view.ViewGroup
import app.dialogs.ErrorDialogs
import app.dialogs.SpecialDialogs
import app.notice.Notification2
import app.ui.SafeDialog
import bralatix.UnknownHostContextCallback
import com.bumptech.glide.Glide
import common.PageResponse
import errors.ApiError
import good.time.game.activities.support.NotificationActivity
import good.time.game.componants.PinchImageView
import retrofit2.Response
import ud.NotificationType
import ui.adapters.NotificationAdapter

/**
 * Shows the notifications page in NotificationActivity, or its empty state. Tapping an attachment
 * plays a video or audio in the player dialog and opens a picture zoomable in a full-screen
 * dialog.
 */
class NotificationListLoader(private val activity: NotificationActivity) :
    UnknownHostContextCallback<PageResponse<Notification2>>(activity) {

    override fun onSuccess(response: Response<PageResponse<Notification2>>) {
        // A null body or null content becomes an empty list, so the empty state is shown rather
        // than failing.
        val notifications = response.body()?.content.orEmpty()
        // The two visibilities are always opposite: an empty page hides the list and shows noData,
        // any item does the reverse.
        activity.binding.recycler.visibility = if (notifications.isEmpty()) View.GONE else View.VISIBLE
        activity.binding.noData.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
        activity.binding.recycler.adapter = NotificationAdapter(notifications, activity) { openAttachment(it) }
    }

    override fun onError(error: ApiError) {
        ErrorDialogs.showErrorDialog(activity, null) {}
    }

    private fun openAttachment(notification: Notification2) {
        // A notification without an attachment URL does nothing when tapped, whatever its type.
        val url = notification.attachment ?: return
        when (notification.notificationType) {
            // Audio goes through the same player dialog as video.
            NotificationType.VID, NotificationType.AUD -> SpecialDialogs.showVideoPlayerDialog(activity, url) {}
            NotificationType.IMG, NotificationType.GIF -> {
                val dialog = SafeDialog(activity)
                val image = PinchImageView(activity)
                // Tapping the picture closes its dialog.
                image.setOnClickListener { dialog.dismiss() }
                Glide.with(activity).load(url).into(image)
                dialog.setContentView(image)
                // The window is sized after setContentView so the picture fills the screen; a null
                // window keeps the dialog's default size.
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                dialog.show()
            }
            // NONE opens nothing even when an attachment URL is present.
            NotificationType.NONE -> {}
        }
    }
}
