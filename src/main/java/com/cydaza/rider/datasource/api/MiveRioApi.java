/*
 * Requests a user's terminated journeys from the backend through the application's Volley queue,
 * either all of them or those for one month and year. Each fetch sends the auth header, adds the
 * push-token header only when a push token exists, and uses a 20 000 ms timeout with a zero retry
 * count. A success array is turned into Journey objects, and an error becomes an empty list paired
 * with the VolleyError. Both paths end in notifyFetchResult, which wraps the error (null on
 * success) in ApiFetchError.
 */
package com.cydaza.rider.datasource.api;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.errors.ApiFetchError;
import com.cydaza.rider.io.events.MiveRioEvent;
import com.cydaza.rider.network.CydazaJsonArrayRequest;
import com.cydaza.rider.network.CustomRetryPolicy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Results arrive only as MiveRioEvent on the default EventBus. Both fetch methods share
 * FETCH_PREVIOUS_TAG, so cancelling by that tag drops either kind.
 */
public class MiveRioApi {

    private static final String TAG = "MiveRioApi";

    /**
     * Required: the constructor rejects null or empty, because every request sends it as
     * X-Auth-Token.
     */
    private final String mAuthToken;
    /**
     * Optional; when null or empty, the X-Cydaza-Push-Token header is left off.
     */
    private final String mGcmToken;

    public MiveRioApi(String authToken, String gcmToken) {
        if (TextUtils.isEmpty(authToken)) {
            throw new IllegalArgumentException("You must provide a valid authtoken");
        }
        mAuthToken = authToken;
        mGcmToken = gcmToken;
    }

    private static final float BACKOFF_MULTIPLIER = 1f;
    private static final int MAX_NUM_RETRIES = 0;
    private static final String URL = "https://rides.example/api/journeys/terminated";
    private static final int TIMEOUT_MS = 20 * 1000; // Apparently this is in MILLISECONDS
    private static final String FETCH_PREVIOUS_TAG = "previous_default";

    public void fetchMiveRio(String riderId) {
        // The rider id is appended unchanged, so id 42 gives URL followed by /?rider_id=42.
        String url = URL + "/?rider_id=" + riderId;
        CydazaJsonArrayRequest request = new CydazaJsonArrayRequest(url, onFetchSuccessListener(),
                onFetchErrorListener());
        request.setHeader("X-Auth-Token", mAuthToken);
        if (!TextUtils.isEmpty(mGcmToken)) {
            request.setHeader("X-Cydaza-Push-Token", "gcm=" + mGcmToken);
        }
        request.setRetryPolicy(
                new CustomRetryPolicy(TIMEOUT_MS, MAX_NUM_RETRIES, BACKOFF_MULTIPLIER));
        CydazaApplication.getInstance().addToRequestQueue(request, FETCH_PREVIOUS_TAG);
    }

    private Response.Listener<JSONArray> onFetchSuccessListener() {
        return new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                List<Journey> miveRio = parseJourneyResponse(response);
                notifyFetchResult(miveRio, null);
            }
        };
    }

    private Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A fresh empty list, so subscribers get a non-null list even on failure.
                notifyFetchResult(new ArrayList<Journey>(), error);
            }
        };
    }

    /**
     * Parses elements in order. On the first JSONException parsing stops and the journeys read so
     * far are returned, so a bad third element yields a two-item list rather than an error event.
     */
    private List<Journey> parseJourneyResponse(JSONArray jsonArray) {
        List<Journey> miveRio = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Journey journey = new Journey(jsonObject);
                miveRio.add(journey);
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing the json response.");
        }
        return miveRio;
    }

    private void notifyFetchResult(List<Journey> miveRio, VolleyError error) {
        // ApiFetchError is built even when error is null, so the event always carries an error
        // object; on success it wraps null.
        MiveRioEvent event = new MiveRioEvent(miveRio,
                new ApiFetchError(error));
        EventBus.getDefault().post(event);
    }

    public void cancelFetchMiveRio() {
        CydazaApplication.getInstance().cancelPendingRequests(FETCH_PREVIOUS_TAG);
    }

    /**
     * Fetches the terminated journeys of a rider for the given month and year.
     *
     * @param riderId Rider whose journeys we want to fetch
     * @param month   Month of the year we want to fetch
     * @param year    Year we want to get data from
     */
    public void fetchMiveRioByDate(String riderId, int month, int year) {
        // Month and year go in as plain decimal ints, so month 3 becomes month=3 with no zero
        // padding.
        String url = URL + "/?rider_id=" + riderId + "&month=" + month + "&year=" + year;
        CydazaJsonArrayRequest request = new CydazaJsonArrayRequest(url, onFetchSuccessListener(),
                onFetchErrorListener());
        request.setHeader("X-Auth-Token", mAuthToken);
        if (!TextUtils.isEmpty(mGcmToken)) {
            request.setHeader("X-Cydaza-Push-Token", "gcm=" + mGcmToken);
        }
        request.setRetryPolicy(
                new CustomRetryPolicy(TIMEOUT_MS, MAX_NUM_RETRIES, BACKOFF_MULTIPLIER));
        // This uses the same tag as the undated fetch, so cancelFetchMiveRio cancels
        // both.
        CydazaApplication.getInstance().addToRequestQueue(request, FETCH_PREVIOUS_TAG);
    }
}
