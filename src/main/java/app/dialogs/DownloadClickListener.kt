/*
 * Reacts to a tap on the update dialog's download button by relabelling it as downloading,
 * disabling it and hiding the continue button. It then hands the dialog, context, activity and
 * status to UpdateDialogCoroutine, which runs on a new IO-dispatched coroutine scope.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.AppStatusResponse
import app.ui.SafeDialog
import good.time.game.R

class DownloadClickListener(
    context: Context,
    updateDialog: SafeDialog,
    activity: Activity,
    status: AppStatusResponse,
) : View.OnClickListener {
    val context: Context = context
    val updateDialog: SafeDialog = updateDialog
    val activity: Activity = activity
    val status: AppStatusResponse = status

    override fun onClick(v: View?) {
        (v as AppCompatButton)!!.setText(context.getString(R.string.downloading))
        // A disabled button gets no further clicks, so repeated taps cannot start a second
        // download coroutine.
        v.setEnabled(false)
        // The non-null assertion throws if the dialog's layout has no view with the id
        // updateContinue.
        updateDialog.findViewById<AppCompatButton?>(R.id.updateContinue)!!
            .setVisibility(View.GONE)
        // Start the download work in the background scope
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(
            block = UpdateDialogCoroutine(
                updateDialog,
                context,
                activity,
                status,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
    }
}
