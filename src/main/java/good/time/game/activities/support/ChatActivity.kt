/*
 * Runs a support chat screen that receives socket events through ChatEventListener and nests the
 * chat layout inside an input-and-recording frame driven by a SlidingMenu. onCreate has to finish
 * first: it binds the views and builds the frame, and every later handler uses those views.
 * Picking images takes two rounds through onActivityResult. Request 3111 or 4222 is handled by the
 * gallery or camera picker, pickerListener forwards the chosen images to SelectedImagesActivity
 * under 211, and that result is uploaded as multipart parts. The activity registers with the
 * application's socket listener in onResume and removes itself in onPause and onDestroy.
 */
package good.time.game.activities.support

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.activity.BaseActivity
import app.adapters.BidListAdapter
import app.api.ChatApi
import app.binding.ChatBinding
import app.chat.ChatAdapter
import app.chat.model.MessageResponse
import app.chat2.ChatEventListener
import app.coroutines.Launcher
import app.dialogs.ErrorDialogs
import app.dialogs.SuccessDialogs
import app.emoji.EmojiPopup
import app.emoji.PopupDismissListener
import app.emoji.PopupShownListener
import app.emojiprovider.AppEmojiProvider
import errors.ApiError
import messages2.MessageCreatedEvent
import app.layout.ChattingBinding
import app.listeners.ChatRunnable
import app.listeners.InitMessageListingJob
import app.listeners.RecorderCallback
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import app.requests.CsatAttributes
import app.requests.CsatData
import app.requests.CsatRating
import app.requests.CsatRequest
import app.sheets.BidSheet
import app.typing.TypingStartedRunnable
import app.typing.TypingStoppedRunnable
import app.ui.RevealClickListener
import app.ui.SearchTextWatcher
import app.ui.SlidingMenu
import app.ui.SwipeTouchListener
import app.ui.clicks.ChatSendClickListener
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.ImagePickerClickListener
import app.ui.clicks.KeyboardClickListener
import app.ui.clicks.PaymentHistoryClickListener
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ModeClickListener
import app.ui.listeners.ClickDispatcher as RateClickListener
import ui.list.ClickListener
import bralatix.UnknownHostContextCallback
import ixdabex.ChatApiProvider
import com.kbeanie.multipicker.api.CameraImagePicker
import com.kbeanie.multipicker.api.ImagePicker
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.kbeanie.multipicker.core.ImagePickerImpl
import com.kbeanie.multipicker.utils.LogUtils
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.EmojiPopup
import good.time.game.GameApplication
import good.time.game.activities.MainActivity
import good.time.game.R
import good.time.game.componants.MarqueeTextView
import good.time.game.util.database.ChatDatabase
import kotlinx.coroutines.Dispatchers
import messages.Attachment
import messages.Message as Message2
import messages.MessageDao
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

class ChatActivity : BaseActivity(), ChatEventListener {

    /**
     * Nullable player owner; back, pause and destroy each check it for null before calling
     * releasePlayer.
     */
    var chatController: ChatAdapter? = null
    /**
     * Built by hand in onCreate from activity_chat's children; being lateinit, any access before
     * onCreate throws.
     */
    lateinit var chatBinging: ChatBinding
    lateinit var chattingBinding: ChattingBinding
    /**
     * Created in onCreate; holds the message input, record and attachment views plus the container
     * that later hosts the chat layout.
     */
    lateinit var recordingView: SlidingMenu
    /**
     * Resolved when the activity object is constructed, before onCreate runs.
     */
    val apiService: ChatApi = ChatApiProvider.instance.getChatService()

    /**
     * Holds 3111 (gallery) or 4222 (camera) and decides which picker handles a 3111/4222 result;
     * saved and restored across recreation.
     */
    var pickerType = 0
    var recordTime: Long = 0
    var mediaRecorder: MediaRecorder? = null
    var recordPath: String? = null
    var galleryPicker: ImagePicker? = null
    var cameraPicker: CameraImagePicker? = null
    lateinit var emojiView: ImageView
    lateinit var chatDataAccess: MessageDao
    var emojiKeyboard: EmojiPopup? = null
    /**
     * Capture file path handed to CameraImagePicker on each camera result; restored from the saved
     * bundle so it survives recreation.
     */
    var cameraPath: String? = null
    /**
     * Set in onCreate only when externalCacheDir is available; otherwise it stays empty.
     */
    var externalCachePath: String = ""
    var pendingMessages: ArrayList<Pair<Message2, List<Attachment>>> = ArrayList()


    /**
     * Shared by both pickers; only the first chosen file's extension is checked. For example
     * ".jpg" becomes "jpg" and the whole list goes to SelectedImagesActivity under request 211,
     * while ".gif" becomes "gif" and nothing happens.
     */
    val pickerListener: ImagePickerCallback = object : ImagePickerCallback {
        override fun onImagesChosen(list: List<ChosenImage>?) {
            // A null list throws here, and an empty list throws at the index below; the copy is an
            // ArrayList so it can travel as the intent extra.
            val arrayList = ArrayList<ChosenImage>(list!!.size)
            arrayList.addAll(list)
            val chosenFile = list[0] as ChosenFile
            val str = chosenFile.extension.replace(".", "")
            if (str == "jpg" || str == "png" || str == "jpeg") {
                val intent = Intent(this@ChatActivity, SelectedImagesActivity::class.java)
                intent.putExtra("FROM", "create msg")
                intent.putExtra("IMAGE_PATH", arrayList)
                startActivityForResult(intent, 211)
            }
        }

        override fun onError() {
        }
    }

    /**
     * These three values are read once when the activity is constructed, so later changes to the
     * prefs are not seen by this instance; each !! throws during construction if the value is
     * absent.
     */
    val accessKey: String = AppPrefs.accessor.getString2(17)!!
    val roomId: Int = AppPrefs.accessor.getInt2(18)!!
    val feedbackKey: String = AppPrefs.accessor.getString2(19)!!

    /**
     * The bottom-sheet work is posted to the UI thread, and marking stored messages as read runs
     * separately on the IO dispatcher.
     */
    override fun onMessageReceived(event: MessageCreatedEvent) {
        runOnUiThread(BidSheet(event, this, 3))
        Launcher.launch(Dispatchers.IO) {
            chatDataAccess.markAllRead()
        }
    }

    /**
     * A null list sends nothing. Otherwise each path becomes one "attachments[]" part labelled
     * image/png whatever its real type, so two paths give two parts in one request. An empty list
     * still sends a request with zero parts. Success is ignored; a failure is logged and shown in
     * an error dialog with no follow-up action.
     */
    fun uploadImages(list: ArrayList<String>?) {
        var arrayOfMultipartBodyParts: Array<MultipartBody.Part>? = null
        if (list != null) {
            val inputFiles = ArrayList<File>(list.size)
            for (path in list) {
                inputFiles.add(File(path))
            }
            val parts = ArrayList<MultipartBody.Part>(inputFiles.size)
            for (file in inputFiles) {
                val mediaType = "image/png".toMediaType()
                val body = file.asRequestBody(mediaType)
                val name = file.name
                val part = MultipartBody.Part.createFormData("attachments[]", name, body)
                parts.add(part)
            }
            arrayOfMultipartBodyParts = parts.toTypedArray()
        }
        // Null only when the input list was null.
        if (arrayOfMultipartBodyParts != null) {
            apiService.uploadAttachments(MainActivity.CHAT_INBOX, accessKey, roomId, arrayOfMultipartBodyParts)
                .enqueue(object : UnknownHostContextCallback<MessageResponse>(this) {
                    override fun onError(error: ApiError) {
                        Log.e("ChatActivity", error.message, error.throwable)
                        ErrorDialogs.showErrorDialog(this@ChatActivity, error.message, NoOpAction)
                    }

                    override fun onSuccess(response: Response<MessageResponse>) {
                    }

                })
        }
    }

    /**
     * The rating goes out nested in CsatRequest with the stored feedbackKey. On failure the
     * dialog's action opens MainActivity. On success the dialog's action clears the stored chat
     * prefs, finishes this screen and disconnects.
     */
    fun submitFeedback(rating: Int) {
        apiService.submitCsatSurvey(feedbackKey, CsatRequest(CsatData(CsatAttributes(CsatRating(rating))))).enqueue(object : UnknownHostContextCallback<Void>(this) {
            override fun onError(error: ApiError) {
                ErrorDialogs.showErrorDialog(this@ChatActivity, getString(R.string.failed_tosubmit_feedback), OpenMainActivity(this@ChatActivity))
            }

            override fun onSuccess(response: Response<Void>) {
                SuccessDialogs.showSuccessDialog(this@ChatActivity, getString(R.string.feedback_submitted), ResetAndOpenMain(this@ChatActivity))
            }
        })
    }

    fun updateChatVisibility() {
        // When the flag is missing it defaults to false, so the input is shown and the rating row
        // hidden.
        val isFirstDone = AppPrefs.getPrefs(AppPrefs.instance).getBoolean(PrefKeys.keyName(20), false)
        if (isFirstDone) {
            chatBinging.chatRateLayout.visibility = View.VISIBLE
            // 8 and 0 match View.GONE and View.VISIBLE, so the input is hidden exactly when the
            // rating row is shown, and the reverse.
            recordingView.setInputVisibility(8)
        } else {
            chatBinging.chatRateLayout.visibility = View.GONE
            recordingView.setInputVisibility(0)
            runOnUiThread(BidListAdapter(this, 1))
        }
    }

    /**
     * Only RESULT_OK results are handled. Request 211 uploads the compressed paths and prints any
     * exception instead of crashing. For 3111 and 4222 the saved pickerType, not the request code,
     * selects the picker, which is created lazily with pickerListener as callback and a maxSize of
     * 300.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        var gp: ImagePickerImpl? = null
        super.onActivityResult(i, i2, intent)
        if (i2 == RESULT_OK) {
            if (i == 211) {
                if (i2 == RESULT_OK) {
                    try {
                        uploadImages(intent!!.getStringArrayListExtra("compressImagePath"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (i == 3111 || i == 4222) {
                // 3111: gallery pick, 4222: camera capture
                if (pickerType == 3111) {
                    if (galleryPicker == null) {
                        galleryPicker = ImagePicker(this)
                        galleryPicker!!.callback = pickerListener
                        galleryPicker!!.maxSize = 300
                    }
                    gp = galleryPicker
                } else if (pickerType == 4222) {
                    if (cameraPicker == null) {
                        cameraPicker = CameraImagePicker(this)
                        cameraPicker!!.callback = pickerListener
                        cameraPicker!!.maxSize = 300
                    }
                    // The path is set on every camera result because the picker may have just been
                    // created after recreation, with cameraPath restored from the bundle.
                    cameraPicker!!.path = cameraPath
                    gp = cameraPicker
                }

                // These throw if pickerType matched neither branch or if the result carried no
                // intent.
                gp!!
                intent!!
                // The branch follows the picker instance's own type, so the code set on the picker
                // at creation decides how the data is read.
                if (gp.pickerType == 4222) {
                    LogUtils.d("a", "handleCameraData: " + gp.path)
                    // The camera path must be known to locate the captured file; an empty or null
                    // path aborts with this exception.
                    if (gp.path.isNullOrEmpty()) {
                        throw RuntimeException("Camera Path cannot be null. Re-initialize with correct path value.")
                    }
                    val images = ArrayList<String>()
                    images.add(Uri.fromFile(File(gp.path)).toString())
                    gp.processImages(images)
                } else if (gp.pickerType == 3111) {
                    val photos = ArrayList<String>()
                    // A single pick arrives as dataString with no ClipData, and a multi-pick
                    // arrives as ClipData. When both are present, the ClipData branch wins.
                    if (intent.dataString != null && intent.getClipData() == null) {
                        val pth: String? = intent.dataString
                        LogUtils.d("a", "handleGalleryData: $pth")
                        photos.add(pth!!)
                    } else if (intent.clipData != null) {
                        val mClipData: ClipData = intent.clipData!!
                        LogUtils.d("a", "handleGalleryData: Multiple images with ClipData")
                        for (i in 0 until mClipData.itemCount) {
                            val item: ClipData.Item = mClipData.getItemAt(i)
                            val uri: Uri = item.uri
                            LogUtils.d("a", "Item [" + i + "]: " + uri.toString())
                            photos.add(uri.toString())
                        }
                    }
                    // URIs in a "uris" extra are appended to whatever the branches above
                    // collected.
                    if (intent.hasExtra("uris")) {
                        val uris = intent.getParcelableArrayListExtra<Uri>("uris")
                        for (i in uris!!.indices) photos.add(uris[i].toString())
                    }
                    gp.processImages(photos)
                }
            }
        }
    }

    /**
     * Playback is stopped before the default back handling closes the screen.
     */
    fun onBackPressed(view: View) {
        if (chatController != null) {
            chatController!!.releasePlayer()
        }
        super.onBackPressed()
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(bundle: Bundle?) {
        // The emoji provider is installed before the content is inflated and before EmojiPopup is
        // created further down.
        EmojiManager.install(AppEmojiProvider())
        super.onCreate(bundle)
        // After recreation, the picker choice and camera path come back from the saved state so a
        // pending picker result can still be handled.
        if (bundle != null) {
            pickerType = bundle.getInt("pickerType", pickerType)
            cameraPath = bundle.getString("cameraPath")
        }
        chatDataAccess = ChatDatabase.getInstance(this).chatDao()

        // activity_chat is bound by hand. Each required child is looked up, and a missing one
        // throws with its resource name; chatTitle and chatTitleAvt are only checked, never kept.
        val chatView = layoutInflater.inflate(R.layout.activity_chat, null, false)
        // A required child view that is missing aborts with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + chatView.resources.getResourceName(id))
        val chatOnline = ViewBindings.findChildViewById<TextView>(chatView, R.id.chatOnline)
            ?: throw missingView(R.id.chatOnline)
        val chatRate1 = ViewBindings.findChildViewById<ImageView>(chatView, R.id.chatRate1)
            ?: throw missingView(R.id.chatRate1)
        val chatRate2 = ViewBindings.findChildViewById<ImageView>(chatView, R.id.chatRate2)
            ?: throw missingView(R.id.chatRate2)
        val chatRate3 = ViewBindings.findChildViewById<ImageView>(chatView, R.id.chatRate3)
            ?: throw missingView(R.id.chatRate3)
        val chatRate4 = ViewBindings.findChildViewById<ImageView>(chatView, R.id.chatRate4)
            ?: throw missingView(R.id.chatRate4)
        val chatRate5 = ViewBindings.findChildViewById<ImageView>(chatView, R.id.chatRate5)
            ?: throw missingView(R.id.chatRate5)
        val chatRateLayout = ViewBindings.findChildViewById<LinearLayout>(chatView, R.id.chatRateLayout)
            ?: throw missingView(R.id.chatRateLayout)
        val chatRecycler = ViewBindings.findChildViewById<RecyclerView>(chatView, R.id.chatRecycler)
            ?: throw missingView(R.id.chatRecycler)
        ViewBindings.findChildViewById<MarqueeTextView>(chatView, R.id.chatTitle)
            ?: throw missingView(R.id.chatTitle)
        ViewBindings.findChildViewById<TextView>(chatView, R.id.chatTitleAvt)
            ?: throw missingView(R.id.chatTitleAvt)
        chatBinging = ChatBinding(chatView as LinearLayout, chatOnline,
            chatRate1,
            chatRate2,
            chatRate3,
            chatRate4,
            chatRate5,
            chatRateLayout,
            chatRecycler
        )
        // The root must be a FrameLayout, because the cast throws otherwise; it becomes the
        // content view and the parent of the record layout.
        val chattingView = layoutInflater.inflate(R.layout.activity_chatting, null, false)
        Objects.requireNonNull(chattingView, "rootView")
        val chattingLayout = chattingView as FrameLayout
        chattingBinding = ChattingBinding(chattingLayout, chattingLayout, 2)
        setContentView(chattingLayout)
        val builder = SlidingMenu()
        recordingView = builder
        val root = chattingBinding.root as FrameLayout?
        // Set up the message input and recording controls inside the chatting frame
        if (root != null) {
            root.context
            // The chatting frame's own children are replaced by layout_record_view, and the
            // builder's views are looked up inside it.
            root.removeAllViews()
            root.addView(LayoutInflater.from(root.context).inflate(R.layout.layout_record_view, null))
            // Recording time is formatted as minutes and two-digit seconds, for example 75 seconds
            // shows as "1:15".
            builder.timeFormatter = SimpleDateFormat("m:ss", Locale.getDefault())
            val displayMetrics = root.context.resources.displayMetrics
            val heightPixels = displayMetrics.heightPixels
            builder.screenWidth = displayMetrics.widthPixels
            builder.viewContainer = root.findViewById<LinearLayout>(R.id.layoutContainer)
            val layoutAttachmentOptions = root.findViewById<LinearLayout>(R.id.layoutAttachmentOptions)
            builder.attachmentButton = root.findViewById(R.id.imageViewAttachment)
            builder.emojiButton = root.findViewById(R.id.imageViewEmoji)
            builder.messageEditText = root.findViewById<EditText>(R.id.editTextMessage)
            val imageSend = root.findViewById<ImageView>(R.id.imageSend)
            val imageStop = root.findViewById<ImageView>(R.id.imageStop)
            val imageAudio = root.findViewById<ImageView>(R.id.imageAudio)
            builder.recordButton = root.findViewById(R.id.recordViewAudio)
            builder.stopButton = root.findViewById(R.id.recordViewStop)
            builder.sendButton = root.findViewById(R.id.recordViewSend)
            builder.lockView = root.findViewById(R.id.imageViewLock)
            builder.lockArrowView = root.findViewById(R.id.imageViewLockArrow)
            root.findViewById<View>(R.id.layoutDustin)
            builder.messageLayout = root.findViewById(R.id.layoutMessage)
            builder.attachmentLayout = root.findViewById(R.id.layoutAttachment)
            val slideText = root.findViewById<TextView>(R.id.textViewSlide)
            builder.timeText = root.findViewById<TextView>(R.id.textViewTime)
            builder.slideCancelLayout = root.findViewById(R.id.layoutSlideCancel)
            builder.effectLayout2 = root.findViewById(R.id.layoutEffect2)
            builder.effectLayout1 = root.findViewById(R.id.layoutEffect1)
            builder.lockLayout = root.findViewById(R.id.recordViewLock)
            builder.micView = root.findViewById(R.id.imageViewMic)
            builder.dustbinView = root.findViewById(R.id.dustin)
            builder.dustbinCoverView = root.findViewById(R.id.dustin_cover)
            val cancelButton = root.findViewById<ImageView>(R.id.cancelButton)
            val imageQuote = root.findViewById<ImageView>(R.id.imageQuote)
            val txtQuotedMessage = root.findViewById<TextView>(R.id.txtQuotedMsg)
            val txtQuotedName = root.findViewById<TextView>(R.id.txtQuotedUsername)
            val layoutQuote = root.findViewById<RelativeLayout>(R.id.reply_layout)
            val handler = Handler(Looper.getMainLooper())
            builder.handler = handler
            // Unit 1 is dip, so this yields pixels per dp; a 480 dpi screen gives 3.0.
            builder.density = TypedValue.applyDimension(1, 1.0f, root.context.resources.displayMetrics)
            builder.blinkAnimation = AnimationUtils.loadAnimation(root.context, R.anim.blink)
            builder.jumpAnimation = AnimationUtils.loadAnimation(root.context, R.anim.jump)
            builder.jumpFastAnimation = AnimationUtils.loadAnimation(root.context, R.anim.jump_fast)

            // Scaling the send button to zero over 100 ms starts it hidden.
            val animate = builder.sendButton!!.animate()
            animate.scaleX(0.0f)
            animate.scaleY(0.0f)
            animate.setDuration(100)
            animate.setInterpolator(LinearInterpolator()).start()

            // Text, touch and click listeners all receive the same builder, so they share its view
            // references and state.
            builder.messageEditText!!.addTextChangedListener(SearchTextWatcher(builder))
            builder.recordButton!!.setOnTouchListener(SwipeTouchListener(builder))
            builder.stopButton!!.setOnClickListener(ClickListener(builder, 1))
            builder.attachmentButton!!.setOnClickListener(RevealClickListener(builder))
        }

        // Place the chat layout inside the recording view's container
        val recorder = recordingView
        val chatRoot: LinearLayout? = chatBinging.root
        if (chatRoot != null) {
            recorder.viewContainer!!.removeAllViews()
            recorder.viewContainer!!.addView(chatRoot)
        }
        chatRoot!!

        // The message listing is started on the IO dispatcher once the views exist.
        Launcher.launch(Dispatchers.IO, InitMessageListingJob(this, null))
        val absolutePath: String? = this.externalCacheDir?.absolutePath
        if (absolutePath != null) this.externalCachePath = absolutePath
        recordingView.recordingListener = RecorderCallback(this)
        // setOnClickListener replaces the reveal listener attached while building the input, so
        // tapping attachment goes to the image picker handler.
        recordingView.attachmentButton?.setOnClickListener(ImagePickerClickListener(this, 1))
        recordingView.sendButton?.setOnClickListener(ChatSendClickListener(this, 1))
        this.emojiView = recordingView.emojiButton as ImageView
        this.emojiView.setOnClickListener(KeyboardClickListener(this, 1))
        // The popup is anchored to the emoji button and types into the message field; it depends
        // on EmojiManager having been installed at the start of onCreate.
        emojiKeyboard = EmojiPopup(
            recordingView.emojiButton!!,
            recordingView.messageEditText!!,
            PopupShownListener(this, 5),
            PopupDismissListener(this, 5)
        )

        // Each of the five rating icons gets its own listener, all bound to this activity.
        chatBinging.chatRate1.setOnClickListener(RateClickListener(this, 2))
        chatBinging.chatRate2.setOnClickListener(PaymentHistoryClickListener(this, 1))
        chatBinging.chatRate3.setOnClickListener(ClickDispatcher(this, 1))
        chatBinging.chatRate4.setOnClickListener(ActionClickListener(this, 2))
        chatBinging.chatRate5.setOnClickListener(ModeClickListener(this, 2))

        // Runs last so that both the rating row and the input views already exist.
        updateChatVisibility()
    }

    /**
     * Only pickerType and cameraPath are saved; onCreate reads them back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("pickerType", pickerType)
        outState.putString("cameraPath", cameraPath)
    }

    /**
     * Teardown mirrors onPause, so the player and socket registration are released even if
     * destruction follows without a pause.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (chatController != null) {
            chatController!!.releasePlayer()
        }
        val application = application as? GameApplication
        application?.socketListener?.removeListener("ChatActivity")
    }

    override fun onPause() {
        super.onPause()
        if (chatController != null) {
            chatController!!.releasePlayer()
        }
        val application = application as? GameApplication
        application?.socketListener?.removeListener("ChatActivity")
    }

    /**
     * The registration key "ChatActivity" matches the key removed in onPause and onDestroy, so add
     * and remove stay balanced across resume cycles.
     */
    override fun onResume() {
        super.onResume()
        val application = application as? GameApplication
        application?.socketListener?.addListener("ChatActivity", this)

    }

    /**
     * Socket callbacks are forwarded to the UI thread before touching views.
     */
    override fun onResolved() {
        runOnUiThread(ChatRunnable(this))
    }

    override fun onTypingStopped() {
        runOnUiThread(TypingStoppedRunnable(this, 1))
    }

    override fun onTypingStarted() {
        runOnUiThread(TypingStartedRunnable(this, 6))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
