/*
 * Turns each incoming journey state into a system notification, with one notification id per
 * journey. showNotification compares the new state type with the last one recorded for that
 * journey to choose between a full alert and a quiet refresh. createNotificationForState then
 * picks the subclass for the state, fills it from the state's journey, driver and taxi data, and
 * attaches the tap intent. hideNotification cancels the journey's notification but keeps its id,
 * so a later state for that journey reuses it.
 */
package com.cydaza.rider.websocketservice.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

import com.cydaza.rider.websocketservice.resources.state.StateResource;
import com.cydaza.rider.websocketservice.resources.state.StateType;
import com.cydaza.rider.websocketservice.resources.taxi.TaxiResource;
import com.cydaza.rider.websocketservice.resources.user.UserResource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public class NotificationsController {

    /**
     * Static, so ids stay distinct across controller instances in the process; the first id handed
     * out is 1.
     */
    private static final AtomicInteger lastNotificationId = new AtomicInteger(0);

    public static final String TIME_FORMAT = "HH:mm";

    public static final String DEFAULT_COLOR = "black";

    private final Context context;

    /**
     * Maps each journey id to the notification id assigned on its first shown state; entries are
     * never removed here.
     */
    private Map<String, Integer> activeJourneys = new HashMap<>();

    /**
     * Maps each journey id to the state type last shown for it, used to tell a repeated state from
     * a new one.
     */
    private Map<String, StateType> lastQuaneVan = new HashMap<>();

    public NotificationsController(Context context) {
        this.context = context;
    }

    public void showNotification(StateResource state) {
        if (shouldShowNotification(state)) {
            String journeyId = state.getJourneyId();
            // Example: HIRED for journey J gets id 1 and alerts. A second HIRED for J updates id 1
            // quietly. ARRIVED for J then replaces id 1 with a full alert and records ARRIVED.
            if (activeJourneys.containsKey(journeyId) && lastQuaneVan.containsKey(journeyId)) {
                StateType stateType = lastQuaneVan.get(journeyId);
                Integer notificationId = activeJourneys.get(journeyId);
                if (stateType.equals(state.getName())) {
                    // Here we need to update full state data.
                    updateNotificationForState(state, notificationId);
                } else {
                    lastQuaneVan.put(journeyId, state.getName());
                    showNotificationForState(state, notificationId);
                }
            } else {
                Integer notificationId = createNewNotificationId();
                activeJourneys.put(journeyId, notificationId);
                lastQuaneVan.put(journeyId, state.getName());
                showNotificationForState(state, notificationId);
            }
        }
    }

    private void showNotificationForState(StateResource state, Integer notificationId) {
        CustomNotification notification = createNotificationForState(state);
        notification.show(notificationId);
    }

    private void updateNotificationForState(StateResource state, Integer notificationId) {
        CustomNotification notification = createNotificationForState(state);
        notification.update(notificationId);
    }

    public void hideNotification(StateResource state) {
        String journeyId = state.getJourneyId();
        if (activeJourneys.containsKey(journeyId)) {
            Integer notificationId = activeJourneys.get(journeyId);
            // Does nothing for a journey that was never shown.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        }
    }

    private Integer createNewNotificationId() {
        return lastNotificationId.incrementAndGet();
    }

    private CustomNotification createNotificationForState(StateResource state) {
        CustomNotification notif;
        // Hired, arrived, pick-up and drop-off get their own notification types. Every other state
        // type, including no-show and not-found, falls through to CanceledJourneyNotification.
        if (StateType.HIRED.equals(state.getName())) {
            notif = createHiredNotificationForState(state);
        } else if (StateType.ARRIVED.equals(state.getName())) {
            notif = createArrivedNotificationForState(state);
        } else if (StateType.PICK_UP.equals(state.getName())) {
            notif = createPickUpNotificationForState(state);
        } else if (StateType.DROP_OFF.equals(state.getName())) {
            notif = createDropOffNotificationForState(state);
        } else {
            notif = createCancelNotificationForState(state);
        }
        // The body tap intent is built from the same state, so it carries this state's rider,
        // event and journey ids.
        notif.updateNotificationPendingIntent(notif.createNotificationPendingIntent(state));
        return notif;
    }


    private HiredNotification createHiredNotificationForState(StateResource state) {
        HiredNotification notification = new HiredNotification(context);
        fillDriverInfo(notification, state);
        notification.setETA(state.getWazeEta());
        notification.setTime(getTimeFormatted(state.getJourney().getHiredAt()));
        return notification;
    }

    private void fillDriverInfo(NotificationWithDriverInfo notification, StateResource state) {
        // Driver and taxi must be non-null here. The avatar and icon URLs come from the state
        // itself, not from these resources.
        UserResource driver = state.getDriver();
        notification.setDriverAvatar(state.getDriverAvatarUrl());
        notification.setDriverName(driver.getName());
        notification.setDriverRating(driver.getScore());

        TaxiResource vehicle = state.getTaxi();
        notification.setVehicleName(vehicle.getName());
        int color = getVehicleColor(vehicle);
        notification.setVehicleIcon(state.getTaxiIconUrl(), color);
        notification.setVehiclePlate(vehicle.getRegPlate());
    }

    private int getVehicleColor(TaxiResource vehicle) {
        int parseColor;
        try {
            // Any colour string that parseColor rejects, or any other exception while reading it,
            // falls back to black, so the icon tint always has a value.
            parseColor = Color.parseColor(vehicle.getColor());
        } catch (IllegalArgumentException e) {
            parseColor = Color.parseColor(DEFAULT_COLOR);
        } catch (Exception e) {
            parseColor = Color.parseColor(DEFAULT_COLOR);
        }
        return parseColor;
    }

    private ArrivedNotification createArrivedNotificationForState(StateResource state) {
        ArrivedNotification notification = new ArrivedNotification(context);
        fillDriverInfo(notification, state);
        notification.setDriverPhone(state.getDriver().getMobileNum());
        notification.setTime(getTimeFormatted(state.getJourney().getArrivedAt()));
        return notification;
    }

    private PickUpNotification createPickUpNotificationForState(StateResource state) {
        PickUpNotification notification = new PickUpNotification(context);
        // A failure in any distance setter is printed and skips the distance setters after it, but
        // the ETA, share link and time are still set.
        try {
            notification.setElapsedDistance(state.getElapsedMeters());
            notification.setRemainingDistance(state.getRemainingMeters());
            notification.setTotalDistance(state.getJourneyTotalMeters());
        } catch (Exception e) {
            e.printStackTrace();
        }
        notification.setEta(state.getWazeEta());
        notification.setShareLink(state.getPublicJourneyUrl());
        notification.setTime(getTimeFormatted(state.getJourney().getPickUpAt()));
        return notification;
    }

    private DropOffNotification createDropOffNotificationForState(StateResource state) {
        DropOffNotification notification = new DropOffNotification(context);
        // The price arrives from the journey already formatted with its currency.
        notification.setPrice(state.getJourney().getTotalFormatted());
        notification.setTime(getTimeFormatted(state.getJourney().getDropOffAt()));
        notification.setupRateButtonPendingIntent(state);
        return notification;
    }

    private CanceledJourneyNotification createCancelNotificationForState(StateResource state) {
        CanceledJourneyNotification notification = new CanceledJourneyNotification(context);
        String notifTitleStringName = "notification_cancel_title";
        // Enum identity picks the title: NO_SHOW gives notification_no_show_title, NOT_FOUND gives
        // notification_not_found_title, and any other state reaching here keeps
        // notification_cancel_title.
        if (state.getName() == StateType.NO_SHOW) {
            notifTitleStringName = "notification_no_show_title";
        } else if (state.getName() == StateType.NOT_FOUND) {
            notifTitleStringName = "notification_not_found_title";
        }
        notification.setExpandedTitle(notifTitleStringName);
        return notification;
    }

    private String getTimeFormatted(Date date) {
        // A new formatter is made on each call. A null date falls back to now, so 2:05 pm in the
        // device's zone prints as 14:05.
        DateFormat formatter = new SimpleDateFormat(TIME_FORMAT);
        formatter.setTimeZone(TimeZone.getDefault());
        date = date == null ? new Date() : date;
        return formatter.format(date);
    }

    private boolean shouldShowNotification(StateResource stateResource) {
        // StateType itself decides whether a state produces a notification at all.
        return stateResource.getName().shouldShowNotification();
    }


}
