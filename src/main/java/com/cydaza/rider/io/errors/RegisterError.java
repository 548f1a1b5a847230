/*
 * Wraps a registration failure, fixing at construction the Volley error, a message parsed from the
 * JSON response body and an ApiError category. Connection failures skip body parsing and keep an
 * empty message. The category is AUTH for authentication failures, NETWORK for any other non-null
 * error and null when no error was given.
 */
package com.cydaza.rider.io.errors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RegisterError {

    final VolleyError mVolleyError;
    final CharSequence mErrorMessage;
    final ApiError mApiError;

    public RegisterError(@Nullable VolleyError error) {
        mVolleyError = error;
        mErrorMessage = parseErrorMsg(error);
        mApiError = setError(error);
    }

    private CharSequence parseErrorMsg(@Nullable VolleyError volleyError) {
        CharSequence result = "";
        // NoConnectionError and NetworkError are excluded before the body is read, so those
        // failures always report an empty message.
        if (volleyError != null &&
                !(volleyError instanceof NoConnectionError) &&
                !(volleyError instanceof NetworkError)) {
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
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
            // Logs the raw body so an unparseable server reply can be inspected.
            Timber.e(e, "Error Message value: %s", data);
        }

        return result;
    }

    public VolleyError getError() {
        return mVolleyError;
    }

    /**
     * Get a description of the error.
     * In the case of network error, it returns an empty string.
     *
     * @return a description of the error.
     */
    @NonNull
    public String getErrorMessage() {
        return mErrorMessage == null ? "" : mErrorMessage.toString();
    }

    private ApiError setError(VolleyError volleyError) {
        ApiError error = null;
        if (volleyError == null) {
            error = null;
        } else if (volleyError instanceof AuthFailureError) {
            error = ApiError.AUTH;
        } else {
            // Every non-null failure that is not an authentication failure, including timeouts and
            // server statuses, maps to NETWORK.
            error = ApiError.NETWORK;
        }

        return error;
    }

    /**
     * Null only when the constructor received a null error.
     */
    public ApiError getApiError() {
        return mApiError;
    }
}
