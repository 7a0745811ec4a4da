package app.listeners

import android.content.Intent
import android.widget.Toast
import app.dialogs.DialogHolder
import com.kbeanie.multipicker.api.CameraImagePicker
import com.kbeanie.multipicker.api.ImagePicker
import good.time.game.R
import good.time.game.activities.support.ChatActivity

/**
 * The options of the chat's attachment dialog (the listener dismisses the dialog afterwards).
 * Pictures come back to ChatActivity.onActivityResult under the picker's request code, which
 * pickerType records: 3111 for the gallery and documents, 4222 for the camera.
 */
class ChatActionHandler(val activity: ChatActivity) : DialogHolder.DialogCallbacks {
    /** Camera: the picture is written to a new file whose path the activity keeps. */
    override fun onDismiss() {
        activity.pickerType = 4222
        activity.cameraPath = CameraImagePicker(activity).pickImage()
    }

    /** Gallery: one or more pictures. */
    override fun onRetry() {
        activity.pickerType = 3111
        val picker = ImagePicker(activity)
        picker.allowMultiple()
        picker.pickImage()
    }

    /** Documents: pictures chosen through the system document browser. */
    override fun onConfirm() {
        activity.pickerType = 3111
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        activity.startActivityForResult(intent, 3111)
    }

    /** Audio: voice messages are recorded with the mic button of the input bar. */
    override fun onCancel() {
        Toast.makeText(activity, R.string.chat_hold_to_record, Toast.LENGTH_SHORT).show()
    }
}
