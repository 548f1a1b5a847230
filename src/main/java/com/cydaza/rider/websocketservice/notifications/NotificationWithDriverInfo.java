/*
 * Shared base for the ongoing notifications that show driver details. It holds an ImageLoader and
 * writes the driver avatar, name, star rating, vehicle name, plate and tinted vehicle icon into
 * the expanded layout. Each setter touches one view id, and the two image loads stop silently when
 * they throw.
 */
package com.cydaza.rider.websocketservice.notifications;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;

import com.cydaza.rider.websocketservice.api.images.ImageLoader;

public abstract class NotificationWithDriverInfo extends CustomNotification {

    private ImageLoader imageLoader;

    public NotificationWithDriverInfo(Context context) {
        super(context);
        imageLoader = new ImageLoader(context);
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    public void setDriverAvatar(String avatarUrl) {
        // The placeholder is set first so that, if loading throws, the avatar view still shows it
        // rather than an older image.
        showPlaceholder();
        try {
            Bitmap avatar = imageLoader.loadDriverAvatar(avatarUrl);
            getExpandedView().setImageViewBitmap(fakeR.getViewResId("driver_avatar"), avatar);
        } catch (Exception e) {
        }
    }

    private void showPlaceholder() {
        getExpandedView().setImageViewResource(fakeR.getViewResId("driver_avatar"), fakeR.getDrawableResId("ic_user_placeholder"));
    }

    public void setDriverName(String driverName) {
        getExpandedView().setTextViewText(fakeR.getViewResId("driver_name"), driverName);
    }

    public void setDriverRating(float rating) {
        String ratingSting = RatingUtils.getStarsForRating(rating);
        // RatingUtils returns HTML markup for the stars, which Html.fromHtml turns into styled
        // text.
        getExpandedView().setTextViewText(fakeR.getViewResId("driver_stars"), Html.fromHtml(ratingSting));
    }

    public void setVehicleName(String vehicleName) {
        getExpandedView().setTextViewText(fakeR.getViewResId("vehicle_name"), vehicleName);
    }

    public void setVehiclePlate(String plate) {
        getExpandedView().setTextViewText(fakeR.getViewResId("vehicle_plate"), plate);
    }

    public void setVehicleIcon(String vehicleIconUrl, int color) {
        try {
            Bitmap vehicleIcon = imageLoader.loadVehicleIcon(vehicleIconUrl, color);
            getExpandedView().setImageViewBitmap(fakeR.getViewResId("vehicle_icon"), vehicleIcon);
            // The icon view is made visible only after a successful load. When loading throws, its
            // visibility is left as the layout sets it.
            getExpandedView().setViewVisibility(fakeR.getViewResId("vehicle_icon"), View.VISIBLE);
        } catch (Exception e) {
        }
    }

    private int getDimensionPixelSize(int dimenResId) {
        return getContext().getResources().getDimensionPixelSize(dimenResId);
    }
}
