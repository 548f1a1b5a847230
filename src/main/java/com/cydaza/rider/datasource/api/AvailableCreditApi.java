/*
 * Fetches the user's record and turns its discount_balances_formatted object into a list of
 * AvailableCredit entries, published on the default EventBus as an AvailableCreditEvent. fetch
 * sends an authenticated GET with an optional push-token header, caching off and a
 * CustomRetryPolicy. On success, each key and string value of that object becomes one entry. On
 * failure, an empty list is posted with the error, so subscribers always get a non-null list.
 */
package com.cydaza.rider.datasource.api;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.errors.ApiFetchError;
import com.cydaza.rider.io.events.AvailableCreditEvent;
import com.cydaza.rider.io.promotions.AvailableCredit;
import com.cydaza.rider.network.CydazaJsonRequest;
import com.cydaza.rider.network.CustomRetryPolicy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AvailableCreditApi {

    private static final String URL = "https://cydaza.com/api/user/";
    /**
     * Settings for CustomRetryPolicy: 20000 ms timeout, 0 retries, multiplier 1.0.
     */
    private static final float LOGIN_BACKOFF_MULTIPLIER = 1.0f;
    private static final int LOGIN_MAX_NUM_RETRIES = 0;
    private static final int LOGIN_TIMEOUT_MS = 20000;
    private String mAuthToken;
    private String mGcmToken;

    public AvailableCreditApi(String authToken, String gcmToken) {
        mAuthToken = authToken;
        mGcmToken = gcmToken;
    }

    public void fetch() {
        // null is passed as the request body for this GET.
        CydazaJsonRequest request = new CydazaJsonRequest(Request.Method.GET,
                URL, null, onFetchAvailableCreditSuccess(),
                onFetchAvailableCreditError());
        request.setHeader("X-Auth-Token", mAuthToken);
        if (!TextUtils.isEmpty(mGcmToken)) {
            request.setHeader("X-Cydaza-Push-Token", "gcm=" + mGcmToken);
        }
        // Caching is off, so each call goes back to the server rather than reusing a stored
        // response.
        request.setShouldCache(false);
        request.setRetryPolicy(new CustomRetryPolicy(LOGIN_TIMEOUT_MS,
                LOGIN_MAX_NUM_RETRIES,
                LOGIN_BACKOFF_MULTIPLIER));
        CydazaApplication.getInstance().addToRequestQueue(request);
    }


    private Response.Listener<JSONObject> onFetchAvailableCreditSuccess() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                List<AvailableCredit> availableCreditList = parseAvailableCreditResponse(response);
                notifyAvailableCreditResult(availableCreditList, null);
            }
        };
    }

    private Response.ErrorListener onFetchAvailableCreditError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                notifyAvailableCreditResult(new ArrayList<AvailableCredit>(), volleyError);
            }
        };
    }

    private List<AvailableCredit> parseAvailableCreditResponse(JSONObject response) {
        List<AvailableCredit> result = new ArrayList<>();
        // A missing or JSON-null field yields an empty list without any logging.
        if (!response.isNull("discount_balances_formatted")) {
            try {
                JSONObject availableCredits = response.getJSONObject("discount_balances_formatted");
                Iterator<?> keys = availableCredits.keys();
                // Each key maps to one entry; for {"a": "5.00", "b": "2.00"} this yields two
                // entries, one for a and one for b.
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    try {
                        AvailableCredit promotion = new AvailableCredit(key, availableCredits.getString(key));
                        result.add(promotion);
                    } catch (JSONException e) {
                        Timber.e(e, "Error parsing available credit");
                    }
                }
            } catch (JSONException e) {
                Timber.e(e, "Error parsing available credit");
            }
        }
        return result;
    }

    private void notifyAvailableCreditResult(List<AvailableCredit> promotions, VolleyError volleyError) {
        // The error is wrapped even when null on success, so subscribers always find an
        // ApiFetchError object on the event.
        EventBus.getDefault().post(new AvailableCreditEvent(promotions, new ApiFetchError(volleyError)));
    }
}
