/*
 * Drives the drop-off screen after a journey ends. Each resume pushes the formatted total,
 * distance, duration, driver name and current rating into the view, plus the discount and avatar
 * when present. The rating is held here: updateRating redraws the stars and switches the action
 * button between skip and rate, and onRatingButtonTap chooses skip or submit using the same zero
 * threshold. setView must be called before resume or a tap, since those paths use the view without
 * a null check.
 */
package com.cydaza.rider.ui.presenters.journey;

import android.text.TextUtils;

import com.cydaza.rider.io.DropOffData;
import com.cydaza.rider.ui.presenters.Presenter;

public class DropOffFragmentPresenter extends Presenter {
    private DropOffView dropOffView;
    private float rating;
    private DropOffData dropOffData;

    public DropOffFragmentPresenter(float rating, DropOffData dropOffData) {
        this.rating = rating;
        this.dropOffData = dropOffData;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void resume() {
        renderJourneyData();
    }

    /**
     * The discount row appears only when hasDiscount is true, and the avatar only when its URL is
     * neither null nor empty, as TextUtils.isEmpty treats both alike; nothing is hidden here, so a
     * view reused across data keeps what it showed before.
     */
    private void renderJourneyData() {
        dropOffView.showTotalPrice(dropOffData.getTotalFormatted());
        dropOffView.showDistanceAndDuration(dropOffData.getHumanDistance(), dropOffData.getHumanDuration());
        dropOffView.showDriverName(dropOffData.getDriverFullName());
        dropOffView.showRating(rating);
        if (dropOffData.hasDiscount()) {
            dropOffView.showDiscount(dropOffData.getFormattedPrice(), dropOffData.getDiscountFormatted());
        }

        if (!TextUtils.isEmpty(dropOffData.getDriverAvatarUrl())) {
            dropOffView.showAvatar(dropOffData.getDriverAvatarUrl());
        }
    }

    @Override
    public void pause() {
    }

    /**
     * Stores the rating without touching the view, unlike updateRating, so the new value shows
     * only on the next resume.
     */
    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Without a view the rating is still stored, and it is drawn on the next resume.
     */
    public void updateRating(float rating) {
        this.rating = rating;

        if (this.dropOffView != null) {
            this.dropOffView.showRating(this.rating);
            this.updateRateButton();
        }
    }

    /**
     * A rating of 0 or less, meaning nothing was chosen, offers skip; any positive rating, for
     * example 0.5, offers rate.
     */
    private void updateRateButton() {
        if (this.rating <= 0) {
            dropOffView.setSkipButton();
        }else{
            dropOffView.setRateButton();
        }
    }

    public void setView(DropOffView dropOffView) {
        this.dropOffView = dropOffView;
    }

    /**
     * A null argument is ignored and the previous data kept; the view is not redrawn until the
     * next resume.
     */
    public void updateDropOffData(DropOffData newDropOffData) {
        if (newDropOffData != null) {
            this.dropOffData = newDropOffData;
        }
    }

    /**
     * A rating of 0 leads to skip and its loading state; a rating of 3 or of 5 both lead to the
     * same submit and loading calls, since the two positive branches make identical calls.
     */
    public void onRatingButtonTap() {
        if (this.rating <= 0) {
            this.dropOffView.onSkipRatingTap();
            this.dropOffView.showLoadingSkipRating();
        }else if (this.rating > 0 && this.rating < 4.0F) {
            this.dropOffView.onSubmitRatingTap();
            this.dropOffView.showLoadingRating();
        }else {
            this.dropOffView.onSubmitRatingTap();
            this.dropOffView.showLoadingRating();
        }
    }

    public interface DropOffView {
        void showTotalPrice(String totalFormatted);
        void showDistanceAndDuration(String humanDistance, String humanDuration);
        void showDriverName(String driverFullName);
        void showRating(float rating);
        void showDiscount(String formattedPrice, String discountFormatted);
        void showAvatar(String driverAvatarUrl);
        void setRateButton();
        void setSkipButton();
        void showLoadingRating();
        void showLoadingSkipRating();
        void onSubmitRatingTap();
        void onSkipRatingTap();
        void hideLoadingRating();
    }
}
