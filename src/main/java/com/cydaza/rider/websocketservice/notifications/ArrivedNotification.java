/*
 * Ongoing notification for the arrived state. It inherits the driver and vehicle fields, uses its
 * own expanded layout and title, and makes the call-driver button open the dialer with the
 * driver's number.
 */
package com.cydaza.rider.websocketservice.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

public class ArrivedNotification extends NotificationWithDriverInfo {

    public ArrivedNotification(Context context) {
        super(context);
        setExpandedTitle("notification_arrived_title");
    }

    @Override
    protected RemoteViews createExpandedView() {
        return new RemoteViews(getPackageName(), fakeR.getLayoutResId("notification_arrived_expanded"));
    }

    public void setDriverPhone(String phone) {
        addOnClickToCallDriver(phone);
    }

    private void addOnClickToCallDriver(String phone) {
        Intent phoneCall = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only pre-fills the dialer and does not place the call. The number is trimmed
        // first, so it must be non-null.
        phoneCall.setData(Uri.parse("tel:" + phone.trim()));
        PendingIntent phoneCallPendingIntent = PendingIntent.getActivity(getContext(), 0, phoneCall, PendingIntent.FLAG_UPDATE_CURRENT);
        getExpandedView().setOnClickPendingIntent(fakeR.getViewResId("notification_call_driver"), phoneCallPendingIntent);
    }
}
