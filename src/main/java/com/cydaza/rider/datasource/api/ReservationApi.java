/*
 * Fetches one journey by its reservation id with an authenticated GET and posts the result as a
 * GetReservationDataEvent on the default EventBus. The id is appended to the journey endpoint
 * path. The auth header is always sent, and the push-token header only when a push token exists.
 * On success the response becomes a Journey paired with an ApiFetchError wrapping null; on failure
 * the journey is null and the ApiFetchError wraps the VolleyError.
 */
package com.cydaza.rider.datasource.api;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.errors.ApiFetchError;
import com.cydaza.rider.io.events.GetReservationDataEvent;
import com.cydaza.rider.network.CydazaJsonRequest;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class ReservationApi {
    /**
     * Queue tag for these requests, so cancelPendingRequests with this tag drops them.
     */
    private static final String REQUEST_TAG = "reservation_data";
    private final String mAuthToken;
    private final String mGcmToken;
    private static final String REST_URL = "https://rides.example/api/journey/";

    public ReservationApi(String authToken, String gcmToken) {
        if (TextUtils.isEmpty(authToken)) {
            throw new IllegalArgumentException("You must provide a valid token");
        }
        mAuthToken = authToken;
        mGcmToken = gcmToken;
    }

    public void fetchReservationData(String reservationId) {
        // Only null is rejected; an empty id passes, and the request goes to the bare endpoint
        // ending in a slash.
        if (reservationId == null) {
            throw new IllegalArgumentException("You must provide a valid reservation id");
        }
        // The id follows the trailing slash of REST_URL directly; id abc123 gives REST_URL plus
        // abc123.
        String url = REST_URL + reservationId;

        // No retry policy is set here, so the request keeps the default of CydazaJsonRequest.
        CydazaJsonRequest jsonRequest = new CydazaJsonRequest(Request.Method.GET, url, null,
                onFetchSuccessListener(), onFetchErrorListener());
        jsonRequest.setHeader("X-Auth-Token", mAuthToken);
        if (!TextUtils.isEmpty(mGcmToken)) {
            jsonRequest.setHeader("X-Cydaza-Push-Token", "gcm=" + mGcmToken);
        }
        CydazaApplication.getInstance().addToRequestQueue(jsonRequest, REQUEST_TAG);
    }

    private Response.Listener<JSONObject> onFetchSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Journey reservationData = new Journey(response);
                notifyFetchResult(reservationData, null);
            }
        };
    }

    private Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyFetchResult(null, error);
            }
        };
    }

    private void notifyFetchResult(Journey journey, VolleyError error) {
        GetReservationDataEvent event = new GetReservationDataEvent(journey,
                new ApiFetchError(error));
        EventBus.getDefault().post(event);
    }
}
