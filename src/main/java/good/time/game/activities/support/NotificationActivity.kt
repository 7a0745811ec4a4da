/*
 * Inflates the notifications layout, binds its empty-state container and recycler into a
 * NotificationsBinding, and then requests notifications from the session with
 * NotificationListLoader as the callback. The id variable records which view is being looked up,
 * so a failed lookup throws naming that view.
 */
package good.time.game.activities.support

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.l_2
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import app.listeners.NotificationListLoader
import good.time.game.R
import common.PageQuery
import views.NotificationsBinding

/**
 * Activity for displaying user notifications.
 */
class NotificationActivity : BaseActivity() {
    lateinit var binding: NotificationsBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_notifications, null, false)
        // id is set before each lookup, so when a lookup fails the exception reports the view that
        // was missing.
        var id = R.id.notificationsNoData
        val noDataLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.notificationsNoData)
        if (noDataLayout != null) {
            id = R.id.notificationsRecycler
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.notificationsRecycler)
            if (recyclerView != null) {
                val root = view as LinearLayout
                binding = NotificationsBinding(root, noDataLayout, recyclerView)
                this.setContentView(root)

                l_2.n(this)
                // The request is enqueued rather than run inline, so onCreate returns at once and
                // NotificationListLoader, which holds this activity, gets the response later.
                this.session.getNotifications(PageQuery(0, 200)).enqueue(NotificationListLoader(this))
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The View parameter lets this serve as a click handler; it ignores the view and hands off to
     * the activity's normal back handling.
     */
    fun onBackPressed(view: View) {
        onBackPressed()
    }
}
