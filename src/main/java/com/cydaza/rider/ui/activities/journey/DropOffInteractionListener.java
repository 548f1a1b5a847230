package com.cydaza.rider.ui.activities.journey;

import android.support.annotation.NonNull;

import com.cydaza.rider.io.Rating;

/**
 * What the drop-off screens (DropoffFragment, DropOffFeedbackFragment) hand to their activity: the rider's
 * rating of the driver, the feedback to send with it, or leaving without rating.
 */
public interface DropOffInteractionListener {

    void onSubmitRatingTap(float rate);

    void onSubmitFeedbackTap(@NonNull Rating rating);

    void onTerminateWithoutRating();
}
