package app.screens

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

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
}
