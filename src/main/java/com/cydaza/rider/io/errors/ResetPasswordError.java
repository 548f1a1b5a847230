/*
 * Wraps a password reset failure in an ApiError category and the message field of its JSON
 * response body, both computed once in the constructor. The two results are independent, so their
 * order in the constructor does not matter. A null error gives a null category and an empty
 * message.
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

public class ResetPasswordError {

    final String mErrorMsg;
    ApiError mApiError;

    public ResetPasswordError(VolleyError volleyError) {
        mApiError = setError(volleyError);
        mErrorMsg = parseErrorMsg(volleyError);


    }

    private ApiError setError(VolleyError volleyError) {
        ApiError error = null;
        if (volleyError == null) {
            error = null;
        } else if (volleyError instanceof AuthFailureError) {
            error = ApiError.AUTH;
        } else {
            // Connection failures are NETWORK; anything else that is not an authentication
            // failure, such as a timeout or an error status, is SERVER.
            if (volleyError instanceof NoConnectionError || volleyError instanceof NetworkError) {
                error = ApiError.NETWORK;
            } else {
                error = ApiError.SERVER;
            }
        }

        return error;
    }

    private String parseErrorMsg(VolleyError volleyError) {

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
        String result = "";
        try {
            JSONObject jData = new JSONObject(data);
            if (!jData.isNull("message")) {
                result = jData.getString("message");
            }
        } catch (JSONException e) {
            // Malformed bodies are logged in full and leave the message empty.
            Timber.e(e, "Error parsing message: %s", data);
        }

        return result;
    }

    public ApiError getApiError() {
        return mApiError;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    /**
     * True for every non-null error, since setError returns null only for null input.
     */
    public boolean hasError() {
        return mApiError != null;
    }
}
