/*
 * Asks the server to send a password reset for one email address and reports the outcome on the
 * default EventBus as a ResetPasswordEvent. resetPassword posts a JSON body holding the email,
 * with caching off and a DefaultRetryPolicy. Both listeners funnel into notifyResetPassword, so
 * success and failure reach subscribers as the same event type.
 */
package com.cydaza.rider.datasource.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.errors.ResetPasswordError;
import com.cydaza.rider.io.events.ResetPasswordEvent;
import com.cydaza.rider.network.CydazaJsonRequest;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AuthApi {

    private static final String PASSWORD_RESET_URL = "https://cydaza.com/api/password_reset";

    public static final int INITIAL_TIMEOUT_MS = 25000;
    public static final int MAX_NUM_RETRIES = 0;
    public static final float BACKOFF_MULTIPLIER = 1.0f;

    private String mEmail;

    public AuthApi(String email) {
        // Only null is rejected; an empty string passes and is sent as is.
        if(email == null) {
            throw new IllegalArgumentException("You must provide a valid email");
        }
        this.mEmail = email;
    }

    public void resetPassword() {
        CydazaJsonRequest request = new CydazaJsonRequest(Request.Method.POST,
                PASSWORD_RESET_URL, toJson(), onResetPasswordSuccess(),
                onResetPasswordError());
        request.setShouldCache(false);
        // With Volley's DefaultRetryPolicy, 0 retries means a single attempt with a 25000 ms
        // timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(INITIAL_TIMEOUT_MS,
                MAX_NUM_RETRIES,
                BACKOFF_MULTIPLIER));
        CydazaApplication.getInstance().addToRequestQueue(request);
    }

    private JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // The body is {"email": <address>}; if put throws, the error is logged and an empty object
        // is sent.
        try {
            jsonObject.put("email", mEmail);
        } catch (JSONException e) {
            Timber.e(e, "Error converting to json");
        }
        return jsonObject;
    }

    private Response.Listener<JSONObject> onResetPasswordSuccess() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                notifyResetPassword(new ResetPasswordEvent());
            }
        };
    }


    private Response.ErrorListener onResetPasswordError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A ParseError, which Volley raises when the response body can't be parsed, is
                // reported as success, just like onResponse. Any other error produces an event
                // carrying a ResetPasswordError.
                notifyResetPassword(volleyError instanceof ParseError
                    ?   new ResetPasswordEvent()
                    :   new ResetPasswordEvent(new ResetPasswordError(volleyError)));
            }
        };
    }

    private void notifyResetPassword(ResetPasswordEvent event) {
        EventBus.getDefault().post(event);
    }
}
