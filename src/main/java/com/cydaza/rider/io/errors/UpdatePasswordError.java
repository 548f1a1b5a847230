/*
 * Wraps a password update failure, computing once in the constructor the message field of its JSON
 * response body and an ApiError category. Authentication failures are AUTH, connection failures
 * NETWORK and every other non-null error SERVER. A null error gives an empty message, a null
 * category and a false hasError.
 */
package com.cydaza.rider.io.errors;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UpdatePasswordError {

    final String mErrorMsg;

    ApiError mApiError;

    public UpdatePasswordError(VolleyError volleyError) {
        mErrorMsg = parseErrorMsg(volleyError);
        mApiError = setError(volleyError);

    }

    private String parseErrorMsg(VolleyError volleyError) {
        String result = "";
        if (volleyError != null) {
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                // Only a failure carrying response bytes is parsed; without them the message stays
                // empty.
                result = parseMessage(new String(networkResponse.data));

            }
        }

        return result;
    }

    private ApiError setError(VolleyError volleyError) {
        ApiError error = null;
        if (volleyError == null) {
            error = null;
        } else if (volleyError instanceof AuthFailureError) {
            error = ApiError.AUTH;
        } else {
            if (volleyError instanceof NoConnectionError || volleyError instanceof NetworkError) {
                error = ApiError.NETWORK;
            } else {
                error = ApiError.SERVER;
            }
        }

        return error;
    }

    private String parseMessage(String data) {
        String result = "";
        try {
            JSONObject jData = new JSONObject(data);
            if (!jData.isNull("message")) {
                result = jData.getString("message");
            }
        } catch (JSONException e) {
            // A body that is not a JSON object is logged with its text and the message stays
            // empty.
            Timber.e(e, "Error parsing message %s", data);
        }

        return result;
    }

    public ApiError getApiError() {
        return mApiError;
    }

    /**
     * Never null: an empty string when no message was found.
     */
    public String getErrorMsg() {
        return mErrorMsg;
    }

    public boolean hasError() {
        return mApiError != null;
    }
}
