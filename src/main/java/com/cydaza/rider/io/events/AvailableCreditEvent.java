/*
 * Delivers the user's available credits as the event's own copy of the given list, with an
 * optional ApiFetchError. isResultOk counts a null error, or one whose hasError is false, as
 * success. getError is marked nullable because the one-argument constructor leaves it null.
 */
package com.cydaza.rider.io.events;

import android.support.annotation.Nullable;

import com.cydaza.rider.io.errors.ApiFetchError;
import com.cydaza.rider.io.promotions.AvailableCredit;

import java.util.ArrayList;
import java.util.List;

public class AvailableCreditEvent {
    List<AvailableCredit> mAvailableCredits;
    ApiFetchError mError;

    public AvailableCreditEvent(List<AvailableCredit> availableCreditList) {
        mAvailableCredits = new ArrayList<>();
        // addAll takes a snapshot of the caller's list; passing null throws a NullPointerException
        // here.
        mAvailableCredits.addAll(availableCreditList);
        mError = null;
    }

    public AvailableCreditEvent(List<AvailableCredit> availableCreditList, ApiFetchError error) {
        this(availableCreditList);
        mError = error;
    }

    public @Nullable ApiFetchError getError() {
        return mError;
    }

    public boolean isResultOk() {
        return mError == null || !mError.hasError();
    }

    public List<AvailableCredit> getCredits() {
        return mAvailableCredits;
    }
}
