/*
 * Reads the HTTP status code and the JSON message field of a Volley failure once, in the
 * constructor, and exposes them through getters.
 */
package com.cydaza.rider.io.errors;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BuildGarraNex {

    private String mErrorMsg;
    private int mErrorCode;

    /**
     * volleyError must not be null: both parse methods read its networkResponse directly.
     */
    public BuildGarraNex(VolleyError volleyError) {
        mErrorMsg = parseErrorMsg(volleyError);
        mErrorCode = parseErrorCode(volleyError);
    }

    private String parseErrorMsg(VolleyError volleyError) {
        String result = "";
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            result = parseMessage(new String(networkResponse.data), "message");
        }

        return result;
    }

    private int parseErrorCode(VolleyError volleyError) {
        // Stays 0 when there is no network response, e.g. when the connection never completed.
        int result = 0;

        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null) {
            result = networkResponse.statusCode;
        }

        return result;
    }

    /**
     * Returns the string under key, or an empty string when the key is absent, is JSON null or the
     * body is not a JSON object.
     */
    private String parseMessage(String data, String key) {
        String result = "";
        try {
            JSONObject jData = new JSONObject(data);
            if (!jData.isNull(key)) {
                result = jData.getString(key);
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing json error message ");
        }

        return result;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
