/*
 * Base for the journey notifications. The constructor builds an Android Notification and attaches
 * a collapsed layout, plus the subclass's expanded layout on Jelly Bean and later. Subclasses then
 * fill text, images and click intents into those RemoteViews before show or update posts the
 * notification. Layout, view, string and drawable ids are all looked up by name through fakeR. The
 * constructor calls the overridable isCancelable and createExpandedView before any subclass
 * constructor body runs, so overrides must not depend on subclass fields.
 */
package com.cydaza.rider.websocketservice.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.RemoteViews;

import com.adobe.phonegap.push.PushHandlerActivity;
import com.cydaza.rider.websocketservice.FakeR;
import com.cydaza.rider.websocketservice.resources.state.StateResource;

import java.util.Random;

public abstract class CustomNotification {

    public static final String ICON_FILE_NAME = "ic_notification";
    private Context context;
    protected FakeR fakeR;
    private Notification notification;

    protected CustomNotification(Context context) {
        this.context = context;
        fakeR = new FakeR(context);
        notification = createNotification();
        setCustomViews();
        setCollapsedTitle("notification_default_title");
    }

    private Notification createNotification() {
        // Cancelable notifications auto-cancel on tap and are not ongoing; the others are ongoing
        // and stay until cancelled in code. The vibration pattern waits 0 ms, vibrates 200 ms,
        // pauses 500 ms, then vibrates 400 ms. The light blinks 150 ms on and 150 ms off.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext())
                .setSmallIcon(fakeR.getDrawableResId("ic_small_notification"))
                .setAutoCancel(isCancelable())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[]{0, 200, 500, 400})
                .setLights(Color.parseColor("#6F36FF"), 150, 150)
                .setOngoing(!isCancelable());
        // Before KitKat the small icon is replaced by ic_notification, or by the app icon when
        // that lookup gives 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            builder.setSmallIcon(getNotificationIconResIdForOldDevices());
        }
        return builder.build();
    }

    protected PendingIntent createNotificationPendingIntent(StateResource state) {
        // The extras carry the rider id, state name and journey id, nested under the pushBundle
        // key that the intent hands to PushHandlerActivity.
        Bundle extras = new Bundle();
        extras.putString("rider_id", state.getRiderId());
        extras.putString("event", state.getName().toString());
        extras.putString("journey_id", state.getJourneyId());
        extras.putString("collapse_key", "state");

        Intent notificationIntent = new Intent(context, PushHandlerActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("pushBundle", extras);
        notificationIntent.putExtra("notId", 0);
        // The request code is part of a PendingIntent's identity. A random one keeps this intent
        // from replacing the extras of another notification's or button's pending intent with the
        // same target.
        int requestCode = new Random().nextInt();
        return PendingIntent.getActivity(context, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    protected abstract RemoteViews createExpandedView();

    protected abstract boolean isCancelable();

    protected void updateNotificationPendingIntent(PendingIntent pendingIntent) {
        notification.contentIntent = pendingIntent;
    }

    private void setCustomViews() {
        RemoteViews collapsedView = new RemoteViews(getPackageName(), fakeR.getLayoutResId("notification_collapsed"));
        notification.contentView = collapsedView;
        // Expanded layouts need Jelly Bean, so on older versions bigContentView stays unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.bigContentView = createExpandedView();
        }
    }

    protected RemoteViews getExpandedView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return notification.bigContentView;
        } else {
            // Below Jelly Bean this returns a fresh, detached RemoteViews, so subclass edits to it
            // are never shown.
            return new RemoteViews(context.getPackageName(), 0);
        }
    }

    private RemoteViews getCollapsedView() {
        return notification.contentView;
    }

    protected String getPackageName() {
        return context.getPackageName();
    }

    protected Notification getNotification() {
        return notification;
    }

    protected Context getContext() {
        return context;
    }

    protected String getStringByName(String stringResName) {
        return getContext().getString(fakeR.getStringResId(stringResName));
    }

    /**
     * Posting with an id that is already in use replaces that notification.
     */
    public void show(int notificationId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(notificationId, getNotification());
    }

    public void update(int notificationId) {
        Notification notification = getNotification();
        // Clearing the vibration and lowering the priority lets a repeated state refresh the
        // notification under the same id without buzzing or popping up again. This changes the
        // notification object held here.
        notification.vibrate = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.priority = NotificationCompat.PRIORITY_DEFAULT;
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(notificationId, getNotification());
    }

    private void setCollapsedTitle(String titleResName) {
        String title = getStringByName(titleResName);
        getCollapsedView().setTextViewText(getTitleViewId(), title);
    }

    private void setCollapsedDescription(String description) {
        getCollapsedView().setTextViewText(getDescriptionViewId(), description);
    }

    public void setTime(String time) {
        getCollapsedView().setTextViewText(getTimeViewId(), time);
        RemoteViews expandedView = getExpandedView();
        // The expanded view is null for CanceledJourneyNotification, which has no expanded layout.
        if (expandedView != null) {
            expandedView.setTextViewText(getTimeViewId(), time);
        }
    }

    protected void setExpandedTitle(String titleResName) {
        String title = getStringByName(titleResName);
        // The state-specific title becomes the collapsed view's description line, under the
        // default collapsed title. It is also used as the expanded title and the ticker text.
        setCollapsedDescription(title);
        if (getExpandedView() != null) {
            getExpandedView().setTextViewText(getTitleViewId(), title);
        }
        notification.tickerText = title;
    }

    @DrawableRes
    private int getNotificationIconResIdForOldDevices() {
        int iconId = fakeR.getDrawableResId(ICON_FILE_NAME);
        if (iconId == 0) {
            iconId = getContext().getApplicationInfo().icon;
        }
        return iconId;
    }

    @NonNull
    protected SpannableStringBuilder generateStyledNotificationText(String unstyledText) {
        SpannableStringBuilder str = new SpannableStringBuilder(unstyledText);
        // Text up to and including the first colon is black, and the rest is semi-transparent
        // black. For "Price: 12", indexOf gives 5, so positions 0–6 ("Price:") are black and 6–9
        // (" 12") are grey.
        str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, unstyledText.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#80000000")), unstyledText.indexOf(":") + 1, unstyledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    /**
     * The collapsed and expanded layouts share these view names, so one id reaches the same-named
     * view in either layout.
     */
    protected int getTitleViewId() {
        return fakeR.getViewResId("title");
    }

    protected int getDescriptionViewId() {
        return fakeR.getViewResId("description");
    }

    protected int getTimeViewId() {
        return fakeR.getViewResId("time");
    }
}
