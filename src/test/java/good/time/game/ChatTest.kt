/*
 * Exercises the support chat reached from the main screen: starting and reopening a conversation,
 * socket events and text sends, pictures from the gallery and the camera, voice messages and their
 * playback, and rating a resolved conversation. ChatServer holds the contacts, conversations,
 * messages and socket subscriptions; tests change them (agent messages, typing, status, resolve,
 * reset) and wait with Driver.until for the chat screen to react, or read them back to see what
 * the app sent. Picker and preview results are handed back by hand with receiveResult, and
 * Driver.current is set to the screen the next Driver call should act on. The openChat, pick and
 * confirmPreview helpers hold the steps several tests repeat.
 */
package good.time.game

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.core.content.FileProvider
import app.chat.ChatAdapter
import com.google.android.exoplayer2.Player
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import good.time.game.activities.MainActivity
import good.time.game.activities.support.ChatActivity
import good.time.game.activities.support.SelectedImagesActivity
import good.time.game.util.database.ChatDatabase
import messages.Message
import okhttp3.WebSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ChatServer
import java.io.File
import java.time.Duration

/** The support chat against the chat stand-in and its websocket. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * Runs before each test, so no test starts believing a socket is already open.
     */
    @Before
    fun noSocketYet() {
        // A process-wide flag: the last test's socket is gone with its application.
        GameApplication.socketConnected = false
    }

    /**
     * Counts 0 while the recycler has no adapter yet, so waits can poll before the list is bound.
     */
    private fun rows(chat: ChatActivity) = chat.chatBinging.chatRecycler.adapter?.itemCount ?: 0

    /**
     * single() fails the test if a message carries no attachment or more than one.
     */
    @Suppress("UNCHECKED_CAST")
    private fun attachmentOf(message: Map<String, Any?>) = (message["attachments"] as List<Map<String, Any?>>).single()

    /** From the main screen's chat entry to the chat screen, its socket subscribed. */
    private fun openChat(rowsShown: Int): ChatActivity {
        // Waiting for one socket subscription makes sure server events sent next reach the open
        // chat.
        Driver.click(R.id.navChat)
        Driver.until("the chat screen") { Driver.settle(100) is ChatActivity }
        val chat = Driver.current as ChatActivity
        Driver.until("$rowsShown messages listed") { rows(chat) == rowsShown }
        Driver.until("the socket subscription") { ChatServer.subscriptions() == 1 }
        return chat
    }

    /** A resolved conversation: the chat shows its rating row. */
    private fun resolved(chat: ChatActivity, conversationId: Int) {
        // Resolving on the server must make the chat show its rating row.
        ChatServer.resolve(conversationId)
        Driver.until("the rating row") { chat.chatBinging.chatRateLayout.visibility == View.VISIBLE }
    }

    @Test
    fun chatEntryStartsAConversationThenReopensItWithPendingMessages() {
        // The old message is inserted on another thread and joined, so it is stored before the
        // chat opens; openChat(1) then proves it was wiped.
        val main = Driver.loggedIn()
        // A message left from an earlier chat is wiped when a new conversation starts.
        Thread { ChatDatabase.getInstance(main).chatDao().insertMessages(Message(1, "old", 0, 0, "text", 1, "Agent")) }
            .apply { start(); join() }
        var chat = openChat(1)
        // The first open must create one contact and one conversation, store its id, and send the
        // app's first message as the only message.
        val conv = ChatServer.lastConversation()!!
        assertEquals(1, ChatServer.contacts().size)
        assertEquals(conv.id, AppPrefs.accessor.getInt2(PrefKeys.CONVERSATION_ID))
        assertEquals(main.getString(R.string.chat_first_message), conv.messages.single()["content"])

        // The app's process ends (its socket with it); the agent answers meanwhile; the chat entry
        // then fetches that answer and reconnects the socket.
        chat.finish()
        Driver.current = main
        // webSocket is a private field of GameApplication, read by reflection so the test can
        // cancel the socket.
        val socket = GameApplication::class.java.getDeclaredField("webSocket").apply { isAccessible = true }
        (socket.get(main.application) as WebSocket).cancel()
        GameApplication.socketConnected = false
        // The server must see the subscription gone before the agent answers, so the answer is
        // only fetched on reopening.
        Driver.until("the socket closed") { ChatServer.subscriptions() == 0 }
        ChatServer.agentMessage(conv.id, "How can we help?")
        // The reopened chat lists the first message and the agent's answer, in the same
        // conversation, with the first message sent only once.
        chat = openChat(2)
        assertEquals(1, ChatServer.conversations().size)
        assertEquals(1, conv.messages.count { it["content"] == main.getString(R.string.chat_first_message) })
    }

    @Test
    fun chatScreenShowsSocketEventsSendsTextAndOpensEmojis() {
        Driver.loggedIn()
        val chat = openChat(1)
        val conv = ChatServer.lastConversation()!!

        ChatServer.agentMessage(conv.id, "How can we help?")
        // The agent's message arrives through the socket and must be listed, and typing events
        // switch the status line between typing and online.
        Driver.until("the agent's message") { rows(chat) == 2 }
        val online = chat.chatBinging.chatOnline
        ChatServer.setTyping(conv.id, true)
        Driver.until("typing shown") { online.text == chat.getString(R.string.chat_typing) }
        ChatServer.setTyping(conv.id, false)
        Driver.until("online shown") { online.text == chat.getString(R.string.chat_online) }

        Driver.type(R.id.editTextMessage, "My deposit is missing")
        // Sending must put the text on the server as the third message and empty the input.
        Driver.click(R.id.recordViewSend)
        Driver.until("the message on the server") { conv.messages.size == 3 }
        assertEquals("My deposit is missing", conv.messages.last()["content"])
        assertEquals("", Driver.view<TextView>(R.id.editTextMessage).text.toString())
        // The send reply and the socket both bring the message; it is listed once.
        Driver.settle()
        assertEquals(3, rows(chat))

        // The emoji popup opens once the soft keyboard reports its height through the insets.
        Driver.click(R.id.imageViewEmoji)
        // Insets with a 900 pixel bottom inset stand for the open keyboard; 300 ms of looper time
        // lets the popup appear.
        chat.window.decorView.dispatchApplyWindowInsets(
            WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(0, 0, 0, 900)).build())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(chat.emojiKeyboard!!.isShowing)

        // While resolved, the input bar is hidden; reopening on the server must bring it back and
        // hide the rating row.
        resolved(chat, conv.id)
        assertEquals(View.GONE, Driver.view<View>(R.id.layoutMessage).visibility)
        ChatServer.setStatus(conv.id, "open")
        Driver.until("the input bar back") { Driver.view<View>(R.id.layoutMessage).visibility == View.VISIBLE }
        assertEquals(View.GONE, chat.chatBinging.chatRateLayout.visibility)
    }

    /** A picture as the camera or a gallery app leaves it. */
    private fun picture(file: File, width: Int = 1600, height: Int = 1200): File {
        // Writes a blank PNG at full quality, 1600 by 1200 unless another size is given.
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Picks the attachment dialog's option; returns the picker intent the chat started. */
    private fun pick(chat: ChatActivity, option: Int): Intent {
        // Opening the attachment dialog and picking an option starts a picker for a result.
        Driver.click(R.id.imageViewAttachment)
        Driver.dialog()!!.findViewById<View>(option).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drops that start from the application's queue, then returns the intent the chat started
        // for its result.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return shadowOf(chat).nextStartedActivityForResult.intent
    }

    /** The preview screen: waits for the compressed copies, confirms and hands the result back. */
    private fun confirmPreview(chat: ChatActivity): List<String> {
        // The Send card stays disabled until the compression is done, so the test waits for it
        // before reading the paths.
        Driver.until("the preview") { Driver.settle(100) is SelectedImagesActivity }
        val preview = Driver.current as SelectedImagesActivity
        Driver.until("the compressed pictures") { preview.binding.cardView.isEnabled }
        val compressed = ArrayList(preview.extraPaths)
        preview.binding.cardView.performClick()
        assertTrue(preview.isFinishing)
        // Passes the preview's result back to the chat as the system would, and makes the chat
        // current again.
        shadowOf(chat).receiveResult(preview.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        Driver.current = chat
        return compressed
    }

    @Test
    fun picturesFromGalleryAndCameraAreCompressedAndUploaded() {
        Driver.loggedIn()
        val chat = openChat(1)
        val conv = ChatServer.lastConversation()!!

        // The gallery hands back a content uri (here one of the app's own FileProvider).
        val picked = picture(File(chat.getExternalFilesDir(null), "photo.png"))
        val gallery = pick(chat, R.id.imagePickerGallery)
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // The uri comes from the app's own FileProvider; the content resolver's shadow is given
        // the file's bytes to return for it.
        val uri = FileProvider.getUriForFile(chat, "good.time.game.provider", picked)
        shadowOf(chat.contentResolver).registerInputStream(uri, picked.inputStream())
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(uri))
        // The upload is the compressor's JPEG copy, not the picked PNG.
        val compressed = File(confirmPreview(chat).single())
        // The compressor leaves its copy in the luban_disk_cache folder as a JPEG, and that copy's
        // name must end the uploaded data_url.
        assertEquals("luban_disk_cache", compressed.parentFile!!.name)
        assertEquals("jpg", compressed.extension)
        Driver.until("the picture on the server") { conv.messages.size == 2 }
        val uploaded = attachmentOf(conv.messages.last())
        assertEquals("image", uploaded["file_type"])
        assertTrue((uploaded["data_url"] as String).endsWith("/" + compressed.name))
        Driver.until("the picture listed") { rows(chat) == 2 }

        // Two captures in one chat: each preview and upload is that capture's own picture.
        for ((i, size) in listOf(1600 to 1200, 1200 to 1600).withIndex()) {
            val (width, height) = size
            val camera = pick(chat, R.id.imagePickerCamera)
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
            // The picture is written to the path the chat gave the camera, as the camera app
            // would.
            picture(File(chat.cameraPath!!), width, height)
            shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, Intent())
            val photo = File(confirmPreview(chat).single())
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(photo.path, bounds)
            assertEquals(width > height, bounds.outWidth > bounds.outHeight)
            // Each capture adds one message: 3 after the first, 4 after the second.
            Driver.until("the photo on the server") { conv.messages.size == 3 + i }
            val uploaded = attachmentOf(conv.messages.last())
            assertEquals("image", uploaded["file_type"])
            assertTrue((uploaded["data_url"] as String).endsWith("/" + photo.name))
            Driver.until("the photo listed") { rows(chat) == 3 + i }
        }

        // The system ends the chat screen while the camera is open; the new one takes the picture.
        val camera = pick(chat, R.id.imagePickerCamera)
        picture(File(chat.cameraPath!!))
        // Saves the chat's state and builds a new chat from it, as when the system ends the screen
        // in the background.
        val state = Bundle().also { Instrumentation().callActivityOnSaveInstanceState(chat, it) }
        val again = Robolectric.buildActivity(ChatActivity::class.java, chat.intent).setup(state).get()
        Driver.current = again
        // The new chat must still know the camera path from the saved state, since the result
        // reaches it and the photo becomes the fifth message.
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, Intent())
        confirmPreview(again)
        Driver.until("the photo on the server") { conv.messages.size == 5 }
    }

    private fun touch(view: View, action: Int, x: Float = 300f) {
        // y is fixed at 400; x defaults to 300, and a small x slides the finger toward the
        // dustbin.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 400f, 0))
        Driver.settle(100)
    }

    @Test
    fun aVoiceMessageIsRecordedUploadedAndPlays() {
        Driver.loggedIn()
        val chat = openChat(1)
        val conv = ChatServer.lastConversation()!!
        val mic = Driver.view<View>(R.id.recordViewAudio)

        // Slid to the dustbin, a recording is thrown away.
        touch(mic, MotionEvent.ACTION_DOWN)
        // Bytes are written to the record path so there is a file whose removal can be checked.
        val dropped = File(chat.recordPath!!).apply { writeBytes(ByteArray(4096)) }
        touch(mic, MotionEvent.ACTION_MOVE, 10f)
        assertFalse(dropped.exists())
        // 1300 ms of looper time let the delayed work after the discard run before the next press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))

        touch(mic, MotionEvent.ACTION_DOWN)
        assertEquals(MediaRecorder::class.java, chat.mediaRecorder!!.javaClass)
        // What the recorder writes (Robolectric's MediaRecorder writes nothing).
        File(chat.recordPath!!).writeBytes(ByteArray(4096) { it.toByte() })
        // Releasing the mic must stop and release the recorder and upload the file as an audio
        // attachment.
        touch(mic, MotionEvent.ACTION_UP)
        assertNull(chat.mediaRecorder)
        Driver.until("the voice message on the server") { conv.messages.size == 2 }
        val audio = attachmentOf(conv.messages.last())
        assertEquals("audio", audio["file_type"])
        Driver.until("the voice message listed") { rows(chat) == 2 }

        val recycler = chat.chatBinging.chatRecycler
        // A manual measure and layout at 1080 by 1800 creates the view holders, so row 1 can be
        // read.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1800)
        val row = recycler.findViewHolderForAdapterPosition(1) as ChatAdapter.MessageViewHolder
        assertEquals(View.VISIBLE, row.outgoingAudioPlayer.visibility)
        // Play must mark row 1 as playing and load the shared player with the uploaded audio's
        // URL, ready to play.
        row.outgoingPlayPause.performClick()
        Driver.settle()
        assertEquals(1, ChatAdapter.playingPosition)
        val player = ChatAdapter.player!!
        assertEquals(audio["data_url"], player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        // The back arrow stops the player before leaving.
        chat.onBackPressed(row.itemView)
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertTrue(chat.isFinishing)
    }

    @Test
    fun ratingAResolvedChatSendsCsatAndReturnsToMainThenANewChatStarts() {
        Driver.loggedIn()
        val chat = openChat(1)
        val conv = ChatServer.lastConversation()!!
        resolved(chat, conv.id)

        // Four stars must reach the server as the CSAT rating and show the success dialog.
        chat.chatBinging.chatRate4.performClick()
        Driver.until("the success dialog") { Driver.dialog() != null }
        assertEquals(4, conv.csatRating)
        // Closing the success dialog returns to the main screen and clears the stored conversation
        // id and uuid.
        Driver.clickInDialog(R.id.successOk)
        assertTrue(Driver.current is MainActivity)
        assertTrue(chat.isFinishing)
        assertNull(AppPrefs.accessor.getInt2(PrefKeys.CONVERSATION_ID))
        assertNull(AppPrefs.accessor.getString2(PrefKeys.CONVERSATION_UUID))

        // The next chat is a new conversation of the same contact.
        val next = openChat(1)
        assertEquals(1, ChatServer.contacts().size)
        assertEquals(2, ChatServer.conversations().size)
        assertEquals(View.GONE, next.chatBinging.chatRateLayout.visibility)
    }

    @Test
    fun aRatingTheServerRefusesKeepsTheConversation() {
        Driver.loggedIn()
        val chat = openChat(1)
        val conv = ChatServer.lastConversation()!!
        resolved(chat, conv.id)
        // Emptying ChatServer makes the server refuse the rating.
        ChatServer.reset()

        chat.chatBinging.chatRate1.performClick()
        Driver.until("the error dialog") { Driver.dialog() != null }
        // After the error the app returns to the main screen but must keep the conversation id, so
        // that conversation can still be rated.
        Driver.clickInDialog(R.id.errorOk)
        assertTrue(Driver.current is MainActivity)
        assertEquals(conv.id, AppPrefs.accessor.getInt2(PrefKeys.CONVERSATION_ID))
    }
}
