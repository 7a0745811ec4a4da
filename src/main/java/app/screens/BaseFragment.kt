package app.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Base of the screens MainActivity shows. title is what the toolbar shows for this screen (null
 * shows the logo); the one-argument onViewCreated is the hook the screens override.
 */
open class BaseFragment : Fragment() {
    @JvmField
    var title: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    open fun onViewCreated(view: View) {
    }

    // The short names the compiled listeners and callbacks use for Fragment's own members.

    /** getString(resId). */
    fun o(resId: Int): String = getString(resId)

    /** getActivity(). */
    fun d(): FragmentActivity? = activity

    /** getContext(). */
    fun f(): Context? = context

    /** requireContext(). */
    fun R(): Context = requireContext()

    /** requireActivity(). */
    fun Q(): FragmentActivity = requireActivity()

    /** startActivity(intent). */
    fun Y(intent: Intent) = startActivity(intent)
}
