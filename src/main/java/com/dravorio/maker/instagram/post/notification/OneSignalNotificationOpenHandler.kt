package com.dravorio.maker.instagram.post.notification

import android.content.Context
import android.content.Intent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

/**
 * A tapped push notification opens the app at its launcher activity. Each entry of the
 * notification's additional data goes along as a string extra of the same name.
 */
class OneSignalNotificationOpenHandler(private val context: Context) : OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        try {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            // Opened from the application context, so the activity needs a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val data = result?.notification?.additionalData
            if (data != null) {
                val keys = data.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    intent.putExtra(key, data.opt(key)?.toString())
                }
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
