/*
 * Wraps a login failure, fixing at construction the Volley error, the message field of its JSON
 * body and an ApiError category. The category has only two outcomes for a non-null error: AUTH for
 * authentication failures and NETWORK for everything else. A null error gives an empty message and
 * a null category.
 */
package com.cydaza.rider.io.errors;

import android.support.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LoginError {

    final VolleyError mVolleyError;
    final CharSequence mErrorMessage;
    final ApiError mApiError;

    public LoginError(@Nullable VolleyError error) {
        mVolleyError = error;
        mErrorMessage = parseErrorMsg(error);
        mApiError = setError(error);
    }

    private CharSequence parseErrorMsg(@Nullable VolleyError volleyError) {
        CharSequence result = "";
        if (volleyError != null) {
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                // Only responses carrying body bytes are parsed; otherwise the message stays
                // empty.
                result = parseMessage(new String(networkResponse.data));
            }
        }

        return result;
    }

    private CharSequence parseMessage(String data) {
        CharSequence result = "";
        try {
            JSONObject jData = new JSONObject(data);
            if (!jData.isNull("message")) {
                result = jData.getString("message");
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing message");
        }

        return result;
    }

    /**
     * Get a description of the error.
     *
     * @return a description of the error.
     */
    public String getErrorMessage() {
        // Returns an empty string, never null, so callers can display it directly.
        return mErrorMessage == null ? "" : mErrorMessage.toString();
    }

    private ApiError setError(VolleyError volleyError) {
        ApiError error = null;
        if (volleyError == null) {
            error = null;
        } else if (volleyError instanceof AuthFailureError) {
            error = ApiError.AUTH;
        } else {
            // Timeouts, lost connections and HTTP error statuses all end up here, as no SERVER
            // case exists.
            error = ApiError.NETWORK;
        }

        return error;
    }

    public ApiError getApiError() {
        return mApiError;
    }
}
