/*
 * Dismissible notification with no expanded layout, so bigContentView stays null and only the
 * collapsed view is shown and updated.
 */
package com.cydaza.rider.websocketservice.notifications;

import android.content.Context;
import android.widget.RemoteViews;

public class CanceledJourneyNotification extends CustomNotification {

    public CanceledJourneyNotification(Context context) {
        super(context);
    }

    @Override
    protected RemoteViews createExpandedView() {
        return null;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }
}
