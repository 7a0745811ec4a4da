/*
 * Receives Firebase Cloud Messaging pushes and turns each one into an action. Data messages are
 * routed by their TYPE key to a forced logout, a plain notification or a custom result
 * notification, and messages with only a notification part are shown directly. Both notification
 * paths create their channel on Android O and above before posting, and both build their tap
 * target through createPendingIntent, which opens SplashActivity. onNewToken stores each refreshed
 * token in preferences and registers it with the server when preference slot 4 holds a value.
 * Boolean preference flags read through AppPrefs decide which messages reach the user.
 */
package good.time.game

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import models.FirebaseTokenRequest
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import bralatix.DismissingCallback
import good.time.game.activities.init.SplashActivity
import app.prefs.AppPrefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ixdabex.ServerApiProvider
import ud.GameType
import app.activity.BaseActivity.VoidTask as LogoutCallback
import app.prefs.PrefKeys

class GameFirebaseMessagingService : FirebaseMessagingService()
{

  val mainChannelId = "other"
  val resultChannelId = "result"
  /**
   * Both services are taken from the ServerApiProvider singleton when the service instance is
   * constructed.
   */
  val tokenApi = ServerApiProvider.instance.apiService
  val sessionStore = ServerApiProvider.instance.secondaryService

  override fun onMessageReceived(remoteMessage: RemoteMessage)
  {
    if (remoteMessage.data.isNotEmpty())
    {
      // With main notifications off (flag 8), every data message but a COMMAND is dropped here.
      if (!AppPrefs.accessor.getBoolean2(PrefKeys.IS_MAIN_NOTIFICATION) && remoteMessage.data["TYPE"] != "COMMAND")
      {
        return
      }
      // Map.getValue throws NoSuchElementException when a key is absent, so a data message without
      // TYPE, TITLE or DESC stops here before any branch runs.
      val type = remoteMessage.data.getValue("TYPE")
      val title = remoteMessage.data.getValue("TITLE")
      val desc = remoteMessage.data.getValue("DESC")
      // Any TYPE other than the four handled values falls through this when and does nothing.
      when (type)
      {
        "COMMAND" ->
        {
          // Only the LOGOUT command is acted on; any other COMMAND title is ignored.
          when (title)
          {
            "LOGOUT" ->
            {
              // The server logout is queued asynchronously while the app connection is dropped and
              // the entry activity is restarted at once, so these steps do not wait for the server
              // reply.
              sessionStore.logout().enqueue(LogoutCallback())
              (application as GameApplication).disconnect()
              val loginIntent = Intent(baseContext, SplashActivity::class.java)
              // CLEAR_TASK with NEW_TASK wipes the existing back stack, so Back cannot return to
              // earlier screens. NEW_TASK is also needed to start an activity from a service
              // context.
              loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
              startActivity(loginIntent)
            }
          }
        }
        "NOTIFY" ->
        {
          showNotification(title, desc)
        }
        "MSG" ->
        {
          // A message is shown only when the socket is disabled or disconnected. While both flags
          // are true the push is dropped.
          if (!(GameApplication.socketEnabled && GameApplication.socketConnected))
          {
            showNotification(title, desc)
          }
        }
        "RESULT" ->
        {
          val market = remoteMessage.data.getValue("MARKET")
          // GAME results depend on flag 9, STAR on flag 10 and JACKPOT on flag 11.
          if (market != null && ((AppPrefs.accessor.getBoolean2(9) && market == GameType.GAME.name) || (AppPrefs.accessor.getBoolean2(10) && market == GameType.STAR.name) || (AppPrefs.accessor.getBoolean2(11) && market == GameType.JACKPOT.name)))
          {
            // The card shows the device's local time at receipt in 12-hour form, such as "03:45
            // PM".
            val current = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(Calendar.getInstance().getTime())
            val computerIntent = Intent(this, SplashActivity::class.java)
            // This RemoteViews is used as both the collapsed and the expanded custom layout.
            val builder =
              RemoteViews(packageName, R.layout.layout_result_notification)
            with(builder)
            {
              setTextViewText(R.id.resultNotificationProvider, title)
              setTextViewText(R.id.resultNotificationDigits, desc)
              setTextViewText(R.id.resultNotificationTime, current)
            }
            computerIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val computerPendingIntent = createPendingIntent(computerIntent)
            val notificationManager =
              getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Re-creating an existing channel keeps the user's settings for it, so running this on
            // every result does not reset them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
              val notificationChannel = NotificationChannel(
                resultChannelId, "Result", NotificationManager.IMPORTANCE_HIGH
              )
              notificationChannel.description = "Kestrel Results"
              notificationChannel.enableVibration(true)
              notificationChannel.setBypassDnd(true)
              notificationChannel.setShowBadge(true)
              notificationManager.createNotificationChannel(notificationChannel)
            }
            // The id is the hash of title plus desc, so a repeated result with the same text
            // replaces the earlier notification instead of adding a new one. For example, title
            // "A" and desc "123" both hash the string "A123".
            val id = (title + desc).hashCode()
            val notificationBuilder =
              NotificationCompat.Builder(this, resultChannelId)
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_round)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(desc)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            notificationBuilder.setContent(builder)
            notificationBuilder.setContentIntent(computerPendingIntent)
            notificationBuilder.setCustomBigContentView(builder)
            // Result notifications are grouped under the result channel id, apart from plain
            // notifications.
            notificationBuilder.setGroup(resultChannelId)
            notificationManager.notify(id, notificationBuilder.build())
          }
        }
      }
    } else if (remoteMessage.notification != null)
    {
      // The notification payload's title and body may each be null, and they are passed on as they
      // are.
      showNotification(remoteMessage.notification?.title, remoteMessage.notification?.body)
    }
  }

  override fun onNewToken(firebaseToken: String)
  {
    // The token is always stored. It is sent to the server only when slot 4 holds a value, which
    // becomes username.
    AppPrefs.accessor.putString(1, firebaseToken)
    AppPrefs.accessor.getString2(4)?.let {
      tokenApi.registerFirebaseToken(
        FirebaseTokenRequest(
          username = it, firebaseToken = firebaseToken
        )
      ).enqueue(TokenCallback())
    }
  }

  /**
   * Each call has its own request code, and FLAG_ONE_SHOT lets each PendingIntent fire only once. The
   * extra flag value differs between S and above and older releases.
   */
  fun createPendingIntent(computerIntent: Intent?): PendingIntent
  {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(
      this, System.currentTimeMillis().toInt(), computerIntent, PendingIntent.FLAG_ONE_SHOT or 33554432
    )
    else
    {
      PendingIntent.getActivity(
        this, System.currentTimeMillis().toInt(), computerIntent, PendingIntent.FLAG_ONE_SHOT or 67108864
      )
    }
  }

  fun showNotification(title: String?, desc: String?)
  {
    val intent = Intent(this, SplashActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    val mainPendingIntent = createPendingIntent(intent)
    val notificationManager =
      getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
    {
      val notificationChannel = NotificationChannel(
        mainChannelId, "Main", NotificationManager.IMPORTANCE_HIGH
      )
      notificationChannel.description = "Kestrel Notifications"
      notificationChannel.enableVibration(true)
      notificationChannel.setBypassDnd(true)
      notificationChannel.setShowBadge(true)
      notificationManager.createNotificationChannel(notificationChannel)
    }
    // The id comes from the current time, so each plain notification normally adds a new entry.
    // Result notifications instead replace one another when their text matches.
    val id = System.currentTimeMillis().toInt()
    val notificationBuilder = NotificationCompat.Builder(this, mainChannelId)
    with(notificationBuilder)
    {
      setSmallIcon(R.drawable.ic_launcher_round)
      setDefaults(NotificationCompat.DEFAULT_ALL) // Make Sound & Vibrate.
      setContentTitle(title)
      setContentText(desc)
      // The later setStyle call replaces this empty style, so the expanded view shows the full
      // desc.
      setStyle(NotificationCompat.BigTextStyle())
      priority = NotificationCompat.PRIORITY_HIGH
      setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      val bigText = NotificationCompat.BigTextStyle()
      bigText.bigText(desc)
      setStyle(bigText)
      setAutoCancel(true)
      setGroup(mainChannelId)
      setContentIntent(mainPendingIntent)
    }
    notificationManager.notify(id, notificationBuilder.build())
  }

  /**
   * Empty subclass passed to the token registration call; all of its response handling comes from
   * DismissingCallback.
   */
  class TokenCallback : DismissingCallback<Void>()

}
