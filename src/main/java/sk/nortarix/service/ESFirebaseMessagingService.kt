/*
 * Turns Firebase Cloud Messaging callbacks into app behaviour: refreshed tokens go to the user
 * manager, and each received message becomes a system notification. The notification reads title,
 * body, type and id from the message's data payload only. It copies them into an intent for
 * MainActivity, wraps that in a one-shot PendingIntent and posts it on a channel whose id comes
 * from a string resource. On Android O and later that channel is created before every post.
 */
package sk.nortarix.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Date

import org.koin.android.ext.android.getKoin

import sk.nortarix.R
import sk.nortarix.extension.stringRes
import sk.nortarix.model.manager.IUserManager
import sk.nortarix.view.activity.MainActivity

class ESFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Get user manager
     */
    val userManager: IUserManager by lazy { getKoin().rootScope.get<IUserManager>() }

    /**
     * On new push notification token
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.d("nnn", "onNewToken")

        // The lazy userManager is fetched from Koin's root scope on first access, so Koin must
        // already be started when the first token arrives.
        userManager.onPushNotificationsTokenChanged(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d("nnn", "onMessageReceived: $message || data size: ${message.data.size}}")

        // A key missing from the data map yields null, and that null is passed on unchanged to the
        // intent extras and the notification builder.
        val title = message.data.get("title")
        val text = message.data.get("body")

        val type = message.data.get("type")
        val apiId = message.data.get("id")

        Log.d("nnn", "title: $title")
        Log.d("nnn", "text: $text")
        Log.d("nnn", "type: $type")
        Log.d("nnn", "apiId: $apiId")

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notificationIntent = Intent(applicationContext, MainActivity::class.java)

        // Current epoch milliseconds truncated to Int, so only the low 32 bits remain and the
        // value may be negative. It serves as both the PendingIntent request code and the
        // notification id, so a message posted in a different millisecond neither replaces an
        // earlier notification nor reuses its pending intent.
        val id = Date().time.toInt()

        notificationIntent.putExtra("title", title)
        notificationIntent.putExtra("body", text)
        notificationIntent.putExtra("type", type)
        notificationIntent.putExtra("id", apiId)

        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        val pendingNotificationIntent = PendingIntent.getActivity(
                applicationContext,
                id,
                notificationIntent,
                PendingIntent.FLAG_ONE_SHOT
        )

        val notificationChannelId = R.string.notifications_channel_all.stringRes()

        val notification = NotificationCompat.Builder(applicationContext, notificationChannelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.mipmap.ic_notification)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingNotificationIntent)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .build()

        // Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing id keeps the user's settings, so doing this
            // per message is harmless. It must precede notify, because on O and later a
            // notification posted to a missing channel is not shown.
            val channel = NotificationChannel(
                    notificationChannelId,
                    R.string.app_name.stringRes(),
                    NotificationManager.IMPORTANCE_DEFAULT
            )

            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(id, notification)
    }
}
