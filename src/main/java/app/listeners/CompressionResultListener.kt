package app.listeners

import android.util.Log
import app.dialogs.ErrorDialogs
import app.imagecompress.CompressCallback
import good.time.game.activities.support.NoOpAction
import good.time.game.activities.support.SelectedImagesActivity
import java.io.File

/**
 * Results of compressing the picked images: the compressed files' paths are what the confirm card
 * returns, and the card is enabled once they are ready.
 */
class CompressionResultListener(val activity: SelectedImagesActivity) : CompressCallback {
    /** Called when compression starts: paths of an earlier run are dropped. */
    override fun onComplete() {
        activity.extraPaths.clear()
    }

    override fun onSuccess(result: List<File>) {
        for (file in result) {
            activity.extraPaths.add(file.absolutePath)
        }
        activity.binding.cardView.isEnabled = true
    }

    override fun onError(error: Throwable) {
        Log.e("Luban", "compression failed", error)
        ErrorDialogs.showErrorDialog(activity, error.message, NoOpAction)
    }
}
