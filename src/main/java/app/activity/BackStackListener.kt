/*
 * Keeps the toolbar in step with the fragment on top. After each back-stack change it reads the
 * title of the last fragment the manager holds, then shows either that title or the logo in the
 * activity's content binding.
 */
package app.activity

import android.view.View
import androidx.fragment.app.FragmentManager
import app.screens.BaseFragment
import good.time.game.activities.MainActivity

class BackStackListener(val activity: MainActivity) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (activity.supportFragmentManager.fragments.isNotEmpty()) {
            val fragments = activity.supportFragmentManager.fragments
            // `last { true }` is simply the final fragment. The cast below throws
            // ClassCastException if that fragment is not a BaseFragment.
            val name = fragments.last {
                true
            }.let { fragment ->
                fragment as BaseFragment
                fragment.title
            }
            // A null title means the logo is shown and the title text is hidden.
            if (name == null) {
                activity.binding.contentBinding.titleText.visibility = View.GONE
                activity.binding.contentBinding.logo.visibility = View.VISIBLE
            } else {
                activity.binding.contentBinding.logo.visibility = View.GONE
                activity.binding.contentBinding.titleText.text = name
                activity.binding.contentBinding.titleText.visibility = View.VISIBLE
            }
        }
    }

}
