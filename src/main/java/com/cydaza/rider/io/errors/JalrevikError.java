/*
 * Classifies a failure as a network error or a Jalrevik error, and when built from a Volley
 * failure keeps the first server message found in the response body. The code is validated in the
 * one-argument constructor, which the two-argument one calls first, so an invalid code throws
 * before any parsing. Built without a Volley error, the message stays null; built with one, it is
 * at least an empty string.
 */
package com.cydaza.rider.io.errors;

import android.support.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JalrevikError {

    private static final int NETWORK_ERROR = 1;
    private static final int JALREVIK_ERROR = 2;

    private int mError;
    private String mMessage;

    public JalrevikError(int error) {
        // Only 1 (network) and 2 (Jalrevik) are accepted. Any other value throws.
        if (error <= 0 || error >= 3) {
            throw new IllegalArgumentException("Jalrevik error must be one of " + NETWORK_ERROR + " or " + JALREVIK_ERROR);
        }

        mError = error;
    }

    public JalrevikError(int error, VolleyError volleyError) {
        this(error);
        mMessage = parseErrorMsg(volleyError);
    }

    private String parseErrorMsg(@Nullable VolleyError volleyError) {
        String result = "";
        if (volleyError != null) {
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                result = parseMessage(new String(networkResponse.data));
            }
        }

        return result;
    }

    private String parseMessage(String data) {
        // Either {"message": ...}
        // OR
        // {"errors": [{"message": ...}, ...]}
        String result = "";
        try {
            JSONObject jData = new JSONObject(data);
            // A top-level message wins over an errors array; e.g.
            // {"errors":[{"message":"A"},{"message":"B"}]} yields A, and an empty array leaves the
            // empty string.
            if (!jData.isNull("message")) {
                result = jData.getString("message");
            } else if (!jData.isNull("errors")) {
                // getJSONArray throws if errors is not an array, and getJSONObject throws if its
                // first item is not an object; both land in the catch, which logs the raw body.
                JSONArray jErrors = jData.getJSONArray("errors");
                if (jErrors != null && jErrors.length() > 0) {
                    JSONObject jError = jErrors.getJSONObject(0); // Get the first error
                    if (!jError.isNull("message")) {
                        result = jError.getString("message");
                    }
                }
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing message: %s", data);
        }

        return result;
    }

    public boolean isNetworkError() {
        return mError == NETWORK_ERROR;
    }

    public boolean isJalrevikError() {
        return mError == JALREVIK_ERROR;
    }

    @Nullable
    public String getErrorMessage() {
        return mMessage;
    }
}
