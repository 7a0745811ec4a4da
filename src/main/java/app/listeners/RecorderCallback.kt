package app.listeners

import android.media.MediaRecorder
import android.util.Log
import app.chat.model.MessageResponse
import app.dialogs.ErrorDialogs
import app.ui.SlidingMenu
import bralatix.UnknownHostContextCallback
import errors.ApiError
import good.time.game.activities.MainActivity
import good.time.game.activities.support.ChatActivity
import good.time.game.activities.support.NoOpAction
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

/**
 * The voice-record bar's events: touching the mic starts recording into the external cache
 * folder, releasing it (or the stop button once locked) sends the recording as an audio
 * attachment, and sliding left to the dustbin throws it away.
 */
class RecorderCallback(val activity: ChatActivity) : SlidingMenu.SlidingMenuListener {
    override fun onTouchDown() {
        activity.recordTime = System.currentTimeMillis()
        activity.recordPath = activity.externalCachePath + "/" + activity.recordTime + ".m4a"
        val recorder = MediaRecorder()
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(activity.recordPath)
            recorder.prepare()
            recorder.start()
            activity.mediaRecorder = recorder
        } catch (e: Exception) {
            // No microphone or no permission: nothing is recorded, so nothing is sent.
            Log.e("RecorderCallback", "recording did not start", e)
            recorder.release()
            activity.mediaRecorder = null
        }
    }

    /** Slid up: the recording goes on hands-free until the stop button. */
    override fun onVerticalSwipe() {
        Log.d("RecorderCallback", "recording locked after " + (System.currentTimeMillis() - activity.recordTime) + " ms")
    }

    /** Slid to the dustbin: the recording is stopped and deleted. */
    override fun onOpened() {
        stopRecorder()
        activity.recordPath?.let { File(it).delete() }
    }

    /** Released or stopped: the recording is uploaded to the conversation. */
    override fun onClosed() {
        if (!stopRecorder()) return
        val file = File(activity.recordPath!!)
        val part = MultipartBody.Part.createFormData("attachments[]", file.name, file.asRequestBody("audio/mp4".toMediaType()))
        activity.apiService.uploadAttachments(MainActivity.CHAT_INBOX, activity.accessKey, activity.roomId, arrayOf(part))
            .enqueue(object : UnknownHostContextCallback<MessageResponse>(activity) {
                override fun onError(exception: ApiError) {
                    ErrorDialogs.showErrorDialog(activity, exception.message, NoOpAction)
                }

                // The message with its audio comes back over the socket; the local copy is done.
                override fun onSuccess(response: Response<MessageResponse>) {
                    file.delete()
                }
            })
    }

    /** Stops and releases the recorder; false when there was no usable recording. */
    private fun stopRecorder(): Boolean {
        val recorder = activity.mediaRecorder ?: return false
        activity.mediaRecorder = null
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // stop() fails when too little was recorded; that file holds no audio.
            activity.recordPath?.let { File(it).delete() }
            return false
        } finally {
            recorder.release()
        }
        return true
    }
}
