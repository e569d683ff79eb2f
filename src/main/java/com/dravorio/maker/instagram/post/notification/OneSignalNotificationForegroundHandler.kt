package com.dravorio.maker.instagram.post.notification

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

/**
 * A notification that arrives while the app is in front is shown as it came: the event completes
 * with its own notification.
 */
class OneSignalNotificationForegroundHandler(private val context: Context) :
    OneSignal.OSNotificationWillShowInForegroundHandler {

    override fun notificationWillShowInForeground(notificationReceivedEvent: OSNotificationReceivedEvent?) {
        notificationReceivedEvent?.complete(notificationReceivedEvent.notification)
    }
}
