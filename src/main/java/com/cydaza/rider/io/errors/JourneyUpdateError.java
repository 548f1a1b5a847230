/*
 * Holds the Volley failure from a journey update and offers one classification: whether it is an
 * authentication failure.
 */
package com.cydaza.rider.io.errors;

import android.support.annotation.NonNull;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;

public class JourneyUpdateError {
    private VolleyError mError;

    public JourneyUpdateError(@NonNull VolleyError error) {
        mError = error;
    }

    public VolleyError getError() {
        return mError;
    }

    public boolean isAuthError() {
        return mError instanceof AuthFailureError;
    }
}
