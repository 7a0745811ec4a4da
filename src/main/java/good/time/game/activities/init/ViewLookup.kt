package good.time.game.activities.init

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * R8's name for the view-binding lookup the sign-up screens build their bindings with: b is
 * ViewBindings.findChildViewById.
 */
internal object y_2 {
    fun b(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
