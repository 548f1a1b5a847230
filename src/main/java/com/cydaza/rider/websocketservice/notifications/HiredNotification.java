/*
 * Ongoing notification for the hired state that adds driver and vehicle details, plus an optional
 * ETA line, to its own expanded layout.
 */
package com.cydaza.rider.websocketservice.notifications;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

public class HiredNotification extends NotificationWithDriverInfo {

    public HiredNotification(Context context) {
        super(context);
        setExpandedTitle("notification_hired_title");
    }

    @Override
    protected RemoteViews createExpandedView() {
        return new RemoteViews(getPackageName(), fakeR.getLayoutResId("notification_hired_expanded"));
    }

    public void setETA(String rawEtaMinutes) {
        // A null ETA hides the whole ETA container. Otherwise the minutes are substituted into the
        // notification_arrived_eta format and styled, and the container is made visible.
        if (rawEtaMinutes != null) {
            String format = getStringByName("notification_arrived_eta");
            String unstyledText = String.format(format, rawEtaMinutes);
            getExpandedView().setViewVisibility(fakeR.getViewResId("eta_container"), View.VISIBLE);
            getExpandedView().setTextViewText(fakeR.getViewResId("eta_value"), generateStyledNotificationText(unstyledText));
        } else {
            getExpandedView().setViewVisibility(fakeR.getViewResId("eta_container"), View.GONE);
        }
    }

}
