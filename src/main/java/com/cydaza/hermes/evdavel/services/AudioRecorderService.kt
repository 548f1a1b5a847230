/*
 * Runs a foreground service whose only visible work is posting a notification that opens a
 * configured activity when tapped. On every start, onStartCommand registers the notification
 * channel on Android O and later, then builds the notification from the EvdaVelClient
 * configuration and passes it to startForeground. The service refuses binding and is not recreated
 * by the system after being killed.
 */
package com.cydaza.hermes.evdavel.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.voice3.EvdaVelClient
import telnotix.NotificationStrings

internal class AudioRecorderService : Service() {
    companion object {
    }

    /**
     * Returning null means clients cannot bind, so the service runs only through
     * startService-style starts.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Registers the channel that buildNotification posts to, so the two string ids must stay
     * identical; repeating this on each start does not reset user changes to the channel's
     * importance.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createAudioChannel() {
        val audioChannel = NotificationChannel(
            "CydazaAudioServiceChannel",
            getString(NotificationStrings.audioServiceChannelName),
            NotificationManager.IMPORTANCE_DEFAULT
        )

        val notificationManager = getSystemService(NotificationManager::class.java) as NotificationManager
        notificationManager.createNotificationChannel(audioChannel)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createAudioChannel()
        }

        // Channel creation must come first: on O and later the notification is posted to
        // "CydazaAudioServiceChannel", which must already exist. The id passed to startForeground
        // must not be zero.
        startForeground(1, buildNotification())

        // START_NOT_STICKY: if the process is killed, the service stays stopped until something
        // starts it again.
        return START_NOT_STICKY
    }

    /**
     * Titles and the tap-target activity class come from
     * EvdaVelClient.requireInstance().configuration, read fresh on each build.
     */
    @Suppress("DEPRECATION")
    fun buildNotification(): Notification {
        val config = EvdaVelClient.requireInstance().configuration

        val notificationIntent = Intent(this, config.audioServiceNotificationIntentClass)

        // FLAG_IMMUTABLE is mandatory for PendingIntents on apps targeting Android 12 and later.
        val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE

        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            pendingIntentFlags
        )

        // The same platform drawable serves as the small icon and, decoded into a bitmap, as the
        // large icon.
        val icon = android.R.drawable.ic_btn_speak_now
        val notification: Notification = NotificationCompat.Builder(this, "CydazaAudioServiceChannel")
            .setContentTitle(config.callNotificationTitle)
            .setContentText(config.callNotificationSubtitle)
            .setSmallIcon(icon)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources, icon))
            .setContentIntent(pendingIntent)
            .build()

        return notification
    }
}
