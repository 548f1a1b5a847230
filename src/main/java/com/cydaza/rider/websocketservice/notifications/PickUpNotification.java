/*
 * Builds the pickup notification, whose expanded layout shows a distance line, an optional ETA
 * line, a progress bar and a share-journey button, and which reports itself as not cancelable. The
 * distance and ETA setters only store values. Nothing is drawn until show or update, which first
 * push the stored values into the expanded RemoteViews and then hand off to CustomNotification.
 * setShareLink is the exception: it attaches its click action to the expanded view at once.
 * Layouts, view ids and strings are all looked up by name through fakeR and getStringByName.
 */
package com.cydaza.rider.websocketservice.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RemoteViews;

public class PickUpNotification extends CustomNotification {
    /**
     * Distances are in meters, since transformToKm divides by 1000. A totalDistance of 0 or less
     * counts as no known total: the distance line then shows elapsedDistance instead of
     * remainingDistance, and the progress bar is hidden.
     */
    long elapsedDistance;
    long remainingDistance;
    long totalDistance;
    /**
     * Kept as the raw string that was received. Both null and the text "null" mean there is no
     * ETA.
     */
    String rawEtaMinutes;

    public PickUpNotification(Context context) {
        super(context);
        setExpandedTitle("notification_pickup_title");
    }

    @Override
    protected RemoteViews createExpandedView() {
        // Built from the layout named notification_pickup_expanded, so every view id looked up
        // below must exist in that layout.
        return new RemoteViews(getPackageName(), fakeR.getLayoutResId("notification_pickup_expanded"));
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    public void setElapsedDistance(long elapsedDistance) {
        this.elapsedDistance = elapsedDistance;
    }

    public void setRemainingDistance(long remainingDistance) {
        this.remainingDistance = remainingDistance;
    }

    public void setTotalDistance(long totalDistance) {
        this.totalDistance = totalDistance;
    }

    /**
     * Unlike the other setters, this changes the expanded view immediately rather than waiting for
     * show or update.
     */
    public void setShareLink(String shareLink) {
        addOnClickToShareJourney(shareLink);
    }

    public void setEta(String rawEtaMinutes ) {
        this.rawEtaMinutes = rawEtaMinutes;
    }

    private void addOnClickToShareJourney(String link){
        Intent shareChooser = createShareIntentWithLink(link);
        // With request code 0 and FLAG_UPDATE_CURRENT, a later link updates the extras of the
        // existing PendingIntent instead of creating a second one, so the button shares the most
        // recent link.
        PendingIntent sharePendingIntent = PendingIntent.getActivity(getContext(), 0, shareChooser,
                PendingIntent.FLAG_UPDATE_CURRENT);
        getExpandedView().setOnClickPendingIntent(fakeR.getViewResId("notification_share_journey"), sharePendingIntent);
    }

    private Intent createShareIntentWithLink(String link) {
        // The link is placed into a localized message format looked up by name. The message is
        // sent as plain text through a system chooser, whose title is another string resource.
        String shareMessage = String.format(getStringByName("notification_share_message"), link);
        Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                shareIntent.setType("text/plain");
        Intent shareChooser = Intent.createChooser(shareIntent, getStringByName("notification_share_picker_title"));
        return shareChooser;
    }

    @Override
    public void show(int id) {
        // The views are refreshed before the superclass call so the notification it shows carries
        // the current distance, ETA and progress.
        updateNotificationViews();
        super.show(id);
    }

    @Override
    public void update(int id) {
        updateNotificationViews();
        super.update(id);
    }

    private void updateNotificationViews() {
        updateDistanceText();
        updateEtaText();
        updateProgressBar();
    }

    private void updateDistanceText() {
        getExpandedView().setTextViewText(fakeR.getViewResId("notification_distance"), createDistanceText());
    }

    private void updateEtaText() {
        // When there is no ETA the view is set to GONE, so ETA text set in an earlier update does
        // not stay visible.
        if (hasEta()) {
            SpannableStringBuilder etaText = createEtaText();
            getExpandedView().setTextViewText(fakeR.getViewResId("notification_eta"), etaText);
            getExpandedView().setViewVisibility(fakeR.getViewResId("notification_eta"), View.VISIBLE);
        } else {
            getExpandedView().setViewVisibility(fakeR.getViewResId("notification_eta"), View.GONE);
        }
    }

    private void updateProgressBar() {
        if (hasTotalDistance()) {
            showProgressUpdated();
        } else {
            setProgressVisibility(View.GONE);
        }
    }

    private void showProgressUpdated() {
        // Progress is the distance already covered. For example, a totalDistance of 4000 and a
        // remainingDistance of 1500 show 2500 of 4000; the final false makes the bar determinate.
        int progress = (int) (totalDistance - remainingDistance);
        int max = (int) totalDistance;
        setProgressVisibility(View.VISIBLE);
        getExpandedView().setProgressBar(fakeR.getViewResId("notification_progress"), max, progress, false);
    }

    private void setProgressVisibility(int visibility) {
        getExpandedView().setViewVisibility(fakeR.getViewResId("notification_progress"), visibility);
    }

    private SpannableStringBuilder createDistanceText() {
        String unstyledText;
        // With a known total the line shows what is left; otherwise it shows how far has been
        // travelled. For example, a remainingDistance of 2500 becomes 2.5 in the with_total
        // format.
        if (hasTotalDistance()) {
            String format = getStringByName("notification_distance_with_total");
            unstyledText = String.format(format, transformToKm(remainingDistance));
        } else {
            String format = getStringByName("notification_distance");
            unstyledText = String.format(format, transformToKm(elapsedDistance));
        }
        return generateStyledNotificationText(unstyledText);
    }

    private SpannableStringBuilder createEtaText() {
        String format = getStringByName("notification_eta");
        String unstyledText = String.format(format, rawEtaMinutes);
        return generateStyledNotificationText(unstyledText);
    }



    private boolean hasTotalDistance() {
        return totalDistance > 0;
    }

    private boolean hasEta() {
        // The literal text "null" is treated like a real null, so an ETA that arrived as that text
        // hides the ETA line.
        return rawEtaMinutes != null && !rawEtaMinutes.equals("null");
    }

    private float transformToKm(long meters) {
        // Float division keeps the fraction, so 1500 meters gives 1.5; the format string decides
        // how many decimals appear.
        return meters / 1000f;
    }

}
