/*
 * Answers the CydazaErrorReporter checks for a state-transition failure by testing the class of
 * the wrapped Volley error; a null error answers false to all three.
 */
package com.cydaza.rider.io.errors;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class StateTransitionError implements CydazaErrorReporter {

    final VolleyError mError;

    /**
     * Supports Volley state transition errors.
     *
     * @param error the {@link VolleyError} to support
     */
    public StateTransitionError(VolleyError error) {
        mError = error;
    }

    @Override
    public boolean isNetworkError() {
        return mError instanceof NoConnectionError || mError instanceof NetworkError;
    }

    @Override
    public boolean isTimeoutError() {
        // Timeouts are tested separately from network errors, so a timeout reports false from
        // isNetworkError.
        return mError instanceof TimeoutError;
    }

    @Override
    public boolean isServerError() {
        return mError instanceof ServerError;
    }

}
