package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import good.time.game.activities.support.SelectedImagesActivity

/**
 * The confirm card of SelectedImagesActivity: returns the compressed images' paths to the chat
 * under "compressImagePath" and closes the preview. [kind] is the selector the caller passes.
 */
class ClickHandler(val activity: SelectedImagesActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val result = Intent()
        result.putStringArrayListExtra("compressImagePath", ArrayList(activity.extraPaths))
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
