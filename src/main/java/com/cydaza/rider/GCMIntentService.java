/*
 * Turns incoming push-message intents into one system notification. An "event" extra takes
 * priority over a "body" extra. Its name is normalised, mapped to a ride state and turned into a
 * localised message, with the default title used when the name is unknown. A "body" extra is shown
 * as is. Every handled intent, with or without extras, ends in completeWakefulIntent, and each
 * notification uses id 0, so a new one replaces the previous one.
 */
package com.cydaza.rider;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.cydaza.rider.io.State;
import com.cydaza.rider.ui.activities.NotificationProxy;

import java.util.Locale;

import timber.log.Timber;

public class GCMIntentService extends IntentService {

    /**
     * Notification title when no notification message is received at GCM.
     */
    public static final String DEFAULT_NOTIFICATION_TITLE = "Cydaza";

    /**
     * Constructor.
     */
    public GCMIntentService() {
        super(GCMIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(final Intent intent) {

        Bundle extras = intent.getExtras();


        // An intent without extras, or with neither key, shows nothing but still reaches
        // completeWakefulIntent below.
        if (extras != null) {
            if (extras.containsKey("event")) {
                onEventTokenReceived(extras);
            } else if (extras.containsKey("body")) {
                onBodyEventReceived(extras);
            }
        }

        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void onEventTokenReceived(@NonNull final Bundle extras) {
        String eventName = extras.getString("event");

        if (eventName == null) {
            Timber.d("Event extra is null");
        } else {
            // Spaces become underscores and the name is upper-cased, e.g. "pick up" becomes
            // "PICK_UP" and matches PICK_UP; Locale.US keeps the case mapping independent of the
            // device locale.
            eventName = eventName.replace(" ", "_");

            // Handle intent.
            Timber.d("Received message: %s", eventName);
            String notificationContent = DEFAULT_NOTIFICATION_TITLE;

            try {
                State.StateType event = State.StateType.valueOf(eventName.toUpperCase(Locale.US));
                notificationContent = setNotificationMessage(event);

            } catch (IllegalArgumentException e) {
                // valueOf throws for names with no StateType constant; the notification is still
                // sent with DEFAULT_NOTIFICATION_TITLE as its text.
                Timber.e(e, "Wrong type %s", e.getMessage());
            }

            // Notify the application.
            sendNotification(notificationContent);
        }
    }

    private void onBodyEventReceived(@NonNull final Bundle extras) {
        String body = extras.getString("body");
        sendNotification(body);
    }

    private String setNotificationMessage(final State.StateType messageEvent) {
        String msg;
        switch (messageEvent) {
            case NOT_FOUND:
                msg = getString(R.string.notification_not_found);
                break;

            case HIRED:
                msg = getResources().getString(R.string.notification_hired);
                break;

            case ARRIVED:
                msg = getResources().getString(R.string.notification_arrived);
                break;

            case PICK_UP:
                msg = getResources().getString(R.string.notification_pick_up);
                break;

            case DRIVER_CANCEL:
                msg = getResources().getString(R.string.notification_driver_cancel);
                break;

            case NO_SHOW:
                msg = getResources().getString(R.string.notification_no_show);
                break;

            case DROP_OFF:
                msg = getResources().getString(R.string.notification_drop_off);
                break;

            // Any StateType not listed above shows DEFAULT_NOTIFICATION_TITLE.
            default:
                msg = DEFAULT_NOTIFICATION_TITLE;
        }
        return msg;
    }

    private void sendNotification(final String msg) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent resultIntent = new Intent(this, NotificationProxy.class);
        // Tapping the notification opens NotificationProxy.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, resultIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(msg)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setTicker(msg)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setVibrate(new long[] {0, 200, 500, 400})
                .setAutoCancel(true);

        mBuilder.setContentIntent(resultPendingIntent);
        // The fixed id 0 makes each notification replace the one before instead of stacking.
        mNotificationManager.notify(0, mBuilder.build());
    }
}
