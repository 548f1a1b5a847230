/*
 * Holds the user's reserved journeys, fetched through the base class fetch with this URL and tag.
 * Each response clears and rebuilds the journey list from the JSON array and reports the outcome
 * through notifyFetchResult. Its success and error hooks do nothing, so callers read results
 * through getJourneys, and only authentication failures produce a broadcast.
 */
package com.cydaza.rider.collections;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.io.Journey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Collection of the user's reserved journeys.
 * Fetch method requires an auth token as argument
 */
public class ActiveReservationCollection extends Collection {

    private static final String TAG = "ActiveResCol";
    private static final String URL = "https://cydaza.com/api/journeys/reserved";

    private List<Journey> mJourneys = new ArrayList<>();

    public ActiveReservationCollection() {
        setUrl(URL);
        setTag(TAG);
    }

    /**
     * Parses the given array at once, which also runs notifyFetchResult.
     */
    public ActiveReservationCollection(final JSONArray json) {
        this();
        updateFromJson(json);
    }

    @Override
    protected void updateFromJson(final JSONArray json) {
        // Reuses and clears the list rather than replacing it, so references obtained from
        // getJourneys see the new contents.
        if (mJourneys != null) {
            mJourneys.clear();
        } else {
            mJourneys = new ArrayList<>();
        }
        boolean error = false;
        try {
            // A JSONException stops the loop, leaving the journeys parsed before it in the list,
            // and reports an error.
            for (int i = 0; i < json.length(); i++) {
                JSONObject jsonObj = json.getJSONObject(i);
                mJourneys.add(new Journey(jsonObj));
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing active reservation collection ");
            error = true;
        } finally {
            notifyFetchResult(error);
        }
    }

    @Override
    protected Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // Authentication failures send the "user:auth:error" broadcast; other errors go to
                // the empty notifyFetchError.
                if (error instanceof AuthFailureError) {
                    notifyAuthError();
                } else {
                    notifyFetchError();
                }
            }
        };
    }

    @Override
    protected void notifyFetchSuccess() {

    }

    @Override
    protected void notifyFetchError() {

    }

    public List<Journey> getJourneys() {
        return mJourneys;
    }
}
