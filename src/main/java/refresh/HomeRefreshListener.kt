package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.screens.HomeFragment

/** Pull to refresh on the home screen: reloads today's game results. */
class HomeRefreshListener(val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.refreshGameResults()
    }
}
