/*
 * Reports a rating submission: a success flag, any VolleyError, and the rating amount. The error
 * constructor always marks the submission as failed.
 */
package com.cydaza.rider.io.events;

import com.android.volley.VolleyError;

public class RatingEvent {

    private final boolean mIsSuccess;
    private final VolleyError mError;
    private final float mAmount;

    public RatingEvent(boolean sucess, float amount) {
        mIsSuccess = sucess;
        mError = null;
        mAmount = amount;
    }

    public RatingEvent(VolleyError error, float amount) {
        mIsSuccess = false;
        mError = error;
        mAmount = amount;
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public VolleyError getError() {
        return mError;
    }

    public boolean isComplain() {
        // Ratings below 4 count as a complaint; for example, 3.5 returns true while 4.0 returns
        // false.
        return mAmount < 4;
    }
}
