/*
 * Dismissible notification for the drop-off state. Its expanded layout shows the formatted final
 * price, and its rate button opens the handler activity with the state's extras.
 */
package com.cydaza.rider.websocketservice.notifications;

import android.content.Context;
import android.widget.RemoteViews;

import com.cydaza.rider.websocketservice.resources.state.StateResource;

public class DropOffNotification extends CustomNotification {

    public DropOffNotification(Context context) {
        super(context);
        setExpandedTitle("notification_dropoff_title");
    }

    @Override
    protected RemoteViews createExpandedView() {
        return new RemoteViews(getPackageName(), fakeR.getLayoutResId("notification_dropoff_expanded"));
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    public void setPrice(String priceWithCurrency) {
        // The notification_price string is used as a format with the price substituted in. The
        // result is then styled so the part up to the colon is darker.
        String unstyledText = String.format(getStringByName("notification_price"), priceWithCurrency);
        getExpandedView().setTextViewText(fakeR.getViewResId("notification_final_price"), generateStyledNotificationText(unstyledText));
    }

    public void setupRateButtonPendingIntent(StateResource state) {
        getExpandedView().setOnClickPendingIntent(fakeR.getViewResId("notification_rate_journey"), createNotificationPendingIntent(state));
    }
}
