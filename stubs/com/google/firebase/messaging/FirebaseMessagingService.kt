// Stands in for Firebase's FirebaseMessagingService: a Service whose subclass is told of a new push token and of
// incoming messages (the host calls onNewToken/onMessageReceived on the created service).
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) {
    }

    open fun onMessageReceived(message: RemoteMessage) {
    }
}
