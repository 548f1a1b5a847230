/*
 * Turns a Volley failure into the message field of its JSON response body plus an ApiError
 * category, both fixed in the constructor. A null error, or one with no response data, gives an
 * empty message; only a null error leaves the category null, which hasError reports as false.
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

public class ApiFetchError {
    ApiError mApiError;
    final String mErrorMsg;

    public ApiFetchError(VolleyError volleyError) {
        mErrorMsg = parseErrorMsg(volleyError);
        mApiError = setError(volleyError);
    }

    private String parseErrorMsg(VolleyError volleyError) {
        String result = "";
        if (volleyError != null) {
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                // The body bytes are decoded with the platform default charset before JSON
                // parsing.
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
            // A body that is not a JSON object is logged and the message stays empty.
            Timber.e(e, "Error parsing message");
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
                // Every other failure type, such as a timeout or an HTTP error status, counts as
                // SERVER.
                error = ApiError.SERVER;
            }
        }

        return error;
    }

    public boolean hasError() {
        return mApiError != null;
    }

}
