/*
 * Lists the ride states the app knows and turns incoming state text into one of them.
 */
package com.cydaza.rider;

import android.util.Log;

public enum StateType {
    HIRE,
    HIRED,
    ARRIVED,
    PICK_UP,
    DROP_OFF,
    NOT_FOUND,
    RIDER_CANCEL,
    DRIVER_CANCEL,
    NO_SHOW,
    RATING,
    ERROR,
    TERMINATED,
    RESERVE,
    MISSED,
    IGNORE,
    TRANSFER,
    TIMEOUT;

    private static final String TAG = StateType.class.getCanonicalName();

    /**
     * valueOf matches the exact constant name, case included, so "HIRED" gives HIRED while "hired"
     * or an unknown name is logged and mapped to ERROR instead of throwing.
     */
    public static StateType fromString(final String incomingValue) {
        StateType incomingStateType;

        try {
            incomingStateType = StateType.valueOf(incomingValue);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Wrong incoming state %s " + incomingValue);
            incomingStateType = ERROR;
        }

        return incomingStateType;
    }


}
