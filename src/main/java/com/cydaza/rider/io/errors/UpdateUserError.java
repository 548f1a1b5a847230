/*
 * Turns a failed Volley request into two things a caller can show or branch on: a message read
 * from the JSON body's "message" field, and an ApiError category chosen from the exception's
 * class. Both are worked out once in the constructor and then stay fixed. hasError is true for any
 * non-null input, because setError picks a category for every non-null error.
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

public class UpdateUserError {
    final String mErrorMsg;

    ApiError mApiError;
    public UpdateUserError(VolleyError volleyError) {
        // Both helpers accept null, so a null error gives an empty message and a null category
        // instead of throwing.
        mErrorMsg = parseErrorMsg(volleyError);
        mApiError = setError(volleyError);
    }

    private String parseErrorMsg(VolleyError volleyError) {
        String errorMsg = "";
        if (volleyError != null){
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null && networkResponse.data != null) {
                // The body bytes are decoded with the platform default charset before parsing; if
                // the body has no usable message, the result stays the empty string.
                errorMsg = parseMessage(new String(networkResponse.data));
            }
        }
        return errorMsg;
    }

    private ApiError setError(VolleyError volleyError) {
        ApiError error;

        if (volleyError == null) {
            error = null;
        }
        else if (volleyError instanceof AuthFailureError) {
            error = ApiError.AUTH;
        }
        else if (volleyError instanceof NoConnectionError || volleyError instanceof NetworkError) {
            error = ApiError.NETWORK;
        }
        else {
            error = ApiError.SERVER;
        }

        return error;
    }

    private String parseMessage(String responseData) {
        String message = "";
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // leaves the message empty.
            if (!jsonObject.isNull("message")){
                message = jsonObject.getString("message");
            }
        }
        catch (JSONException e) {
            // A malformed or non-JSON body is only logged, and the empty message is returned.
            Timber.e(e, "Error parsing message %s", responseData);
        }
        return message;
    }

    public ApiError getApiError() {
        return mApiError;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public boolean hasError() {
        return mApiError != null;
    }
}
