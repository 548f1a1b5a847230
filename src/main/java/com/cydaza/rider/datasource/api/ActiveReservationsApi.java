/*
 * Fetches the rider's reserved journeys and publishes them on the default EventBus as an
 * ActiveReservationEvent. The constructor rejects a missing auth token. fetch builds a request
 * with the auth header and an optional push-token header and queues it under FETCH_TAG, and
 * cancelFetchRequest removes pending requests by that same tag. The success listener parses the
 * array into Journey objects, while the error listener substitutes an empty list. Both paths post
 * the same event type with the error wrapped in ApiFetchError.
 */
package com.cydaza.rider.datasource.api;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.errors.ApiFetchError;
import com.cydaza.rider.io.events.ActiveReservationEvent;
import com.cydaza.rider.network.CydazaJsonArrayRequest;
import com.cydaza.rider.network.CustomRetryPolicy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ActiveReservationsApi {
    private static final String URL = "https://cydaza.com/api/journeys/reserved";
    private static final float BACKOFF_MULTIPLIER = 1.0f;
    private static final int MAX_NUM_RETRIES = 0;
    private static final int TIMEOUT_MS = 20000;
    /**
     * Tag shared by fetch and cancelFetchRequest; the two must match for cancelling to reach the
     * queued request.
     */
    private static final String FETCH_TAG = "ARA_FETCH";
    private static final String TAG = "ARApi";
    private String mAuthToken;
    private String mGcmToken;

    public ActiveReservationsApi(String authToken, String gcmToken) {
        // Null and empty tokens both fail here, before any request can be built.
        if (TextUtils.isEmpty(authToken)) {
            throw new IllegalArgumentException("You must provide a valid user token");
        }
        this.mAuthToken = authToken;
        this.mGcmToken = gcmToken;
    }

    public void fetch() {
        CydazaJsonArrayRequest request = new CydazaJsonArrayRequest(URL,
                onFetchSuccessListener(), onFetchErrorListener());
        request.setHeader("X-Auth-Token", mAuthToken);
        if (!TextUtils.isEmpty(mGcmToken)) {
            // Sent as gcm=<token>, and only when a push token is present.
            request.setHeader("X-Cydaza-Push-Token", "gcm="+mGcmToken);
        }
        // 20000 ms timeout, 0 retries and a 1.0 multiplier, handed to CustomRetryPolicy.
        request.setRetryPolicy(new CustomRetryPolicy(TIMEOUT_MS, MAX_NUM_RETRIES, BACKOFF_MULTIPLIER));
        CydazaApplication.getInstance().addToRequestQueue(request, FETCH_TAG);
    }

    private Response.Listener<JSONArray> onFetchSuccessListener() {
        return new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                List<Journey> journeys = parseResponse(response);
                notifyFetchResult(journeys, null);
            }
        };
    }

    private Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            // A failed request posts an empty list, so subscribers never receive a null list.
            notifyFetchResult(new ArrayList<Journey>(), volleyError);
            }
        };
    }

    private List<Journey> parseResponse(JSONArray jsonArray) {
        List<Journey> reservations = new ArrayList<>();
        try {
            // On a JSONException the loop stops, and the reservations parsed before the bad entry
            // are still returned.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonJourney = jsonArray.getJSONObject(i);
                Journey reservation = new Journey(jsonJourney);
                reservations.add(reservation);
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing json response.");
        }
        return reservations;
    }

    private void notifyFetchResult(List<Journey> journeys, VolleyError volleyError) {
        EventBus.getDefault().post(new ActiveReservationEvent(journeys, new ApiFetchError(volleyError)));
    }

    public void cancelFetchRequest() {
        CydazaApplication.getInstance().cancelPendingRequests(FETCH_TAG);
    }

}
