/*
 * Fetches the rider's active journeys from the server and publishes them on the default EventBus
 * as an ActiveJourneysEvent. fetch builds an authenticated request, adds an optional push-token
 * header and queues it under TAG. The success listener parses the array into Journey objects, and
 * the error listener substitutes an empty list. Both paths end in the same event type, so
 * subscribers read the list and the wrapped error from one place. cancel drops queued requests by
 * the same TAG.
 */
package com.cydaza.rider.datasource.api;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.errors.ApiFetchError;
import com.cydaza.rider.io.events.ActiveJourneysEvent;
import com.cydaza.rider.network.CydazaJsonArrayRequest;
import com.cydaza.rider.network.CustomRetryPolicy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ActiveJourneysApi {

	
	private static final String URL = "https://cydaza.com/api/journeys/active";
	/**
	 * Timeout, retry count and backoff passed to CustomRetryPolicy: 20000 ms, no retries,
	 * multiplier 1.0.
	 */
	private static final int TIMEOUT_MS = 20000;
	private static final int MAX_NUM_RETRIES = 0;
	private static final float BACKOFF_MULTIPLIER = 1.0f;
	private static final String TAG = "ActiveJourneysApi";
	private final String mAuthToken;
	private final String mGcmToken;

	public ActiveJourneysApi(String authToken, String gcmToken) {
		mAuthToken = authToken;
		mGcmToken = gcmToken;
	}

	/**
	 * Queues the request for the user's active journeys.
	 */
	public void fetch() {
		CydazaJsonArrayRequest request = new CydazaJsonArrayRequest(URL,
				onFetchSuccessListener(), onFetchErrorListener());
		request.setHeader("X-Auth-Token", mAuthToken);
		// The header is added only for a non-empty token; a token abc is sent as gcm=abc.
		if (!TextUtils.isEmpty(mGcmToken)) {
			request.setHeader("X-Cydaza-Push-Token", "gcm="+mGcmToken);
		}
		request.setRetryPolicy(new CustomRetryPolicy(TIMEOUT_MS, MAX_NUM_RETRIES,BACKOFF_MULTIPLIER));
		// Queued under TAG so that cancel can remove it.
		CydazaApplication.getInstance().addToRequestQueue(request, TAG);
	}

	private Response.Listener<JSONArray> onFetchSuccessListener() {
		return new Response.Listener<JSONArray>() {
			@Override
			public void onResponse(JSONArray response) {
				List<Journey> journeys = parseJourneysResponse(response);
				notifyFetchResult(journeys, null);
			}
		};
	}

	private Response.ErrorListener onFetchErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				notifyFetchResult(new ArrayList<Journey>(), volleyError);
			}
		};
	}

	private List<Journey> parseJourneysResponse(JSONArray jsonArray) {
		List<Journey> pendingJourneys = new ArrayList<>();
		try {
			// A JSONException stops the loop and returns the journeys parsed so far; for example,
			// 2 of 3 when the third entry fails.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonJourney = jsonArray.getJSONObject(i);
                Journey activeJourney = new Journey(jsonJourney);
				pendingJourneys.add(activeJourney);
			}
		} catch (JSONException e) {
			Timber.e(e, "Error parsing json response.");
		}
		return pendingJourneys;
	}
	/**
	 * Must send the result to eventbus and whoever needs the response will receive
	 * it in case it is active
	 * @param journeys list of active journeys, empty if the request failed
	 * @param volleyError error of the request, or null on success
	 */
	private void notifyFetchResult(List<Journey> journeys, VolleyError volleyError) {
        // The error is wrapped even when it is null on success, so every event carries an
        // ApiFetchError object.
        EventBus.getDefault().post(new ActiveJourneysEvent(journeys, new ApiFetchError(volleyError)));
	}

	public void cancel() {
		CydazaApplication.getInstance().cancelPendingRequests(TAG);
	}
}
