/*
 * Wraps a failed payment-method request, parsing the message field of the JSON response body once
 * at construction and classifying connection problems by the Volley error type.
 */
package com.cydaza.rider.io.errors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PaymentMethodError {
    private final VolleyError mVolleyError;
    private String mErrorMessage;

    public PaymentMethodError(VolleyError volleyError) {
        mVolleyError = volleyError;
        mErrorMessage = parseErrorMsg(volleyError);
    }

    private String parseErrorMsg(@Nullable VolleyError volleyError) {
        String result = "";
        if (volleyError != null) {
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                // A body that is missing or not a JSON object leaves the message empty; parse
                // failures are logged.
                result = parseMessage(new String(networkResponse.data));
            }
        }

        return result;
    }

    private String parseMessage(String data) {
        String result = "";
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

    public VolleyError getError() {
        return mVolleyError;
    }

    /**
     * False for a null error, because instanceof is false for null; timeouts and HTTP error
     * statuses are also not network errors here.
     */
    public boolean isNetworkError() {
        return mVolleyError instanceof NoConnectionError || mVolleyError instanceof NetworkError;
    }

    @NonNull
    public String getErrorMessage() {
        // A null error yields an empty string and any other error the parsed message, so the
        // result is never null.
        return mVolleyError != null ? mErrorMessage : "";
    }
}
