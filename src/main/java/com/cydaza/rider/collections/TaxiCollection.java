package com.cydaza.rider.collections;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.io.Taxi;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.GuardedBy;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Singleton that polls available taxis around a search center while the center's data is fresh.
 * The fetch loop, the running flag and the freshness window together decide when a request goes
 * out.
 */
public class TaxiCollection extends Collection {
    private static final String TAG = "TaxiCollection";
    private static final String URL = "https://cydaza.com/api/taxis/available?";
    private static TaxiCollection sInstance;
    /**
     * If the taxis markers wont be updated the last 3 minutes, we stop looking for new ones.
     */
    private static final int MINUTES_ACTIVE = 3;
    private final Handler mHandler = new Handler();
    /**
     * The loop re-posts itself every 8 s even when it skips a fetch, so polling continues until
     * stopFetching() removes it. The running flag blocks a new request while one is still in
     * flight.
     */
    private final Runnable mFetchLoop = new Runnable() {
        @Override
        public void run() {
            if (isOnTime() && !isRunning()) {
                Timber.d("Running fetch taxis in area");
                setIsRunning(true);
                fetch(mAuthToken, null);
            } else {
                Timber.d("Skip fetching taxis, out of time or bounds");
            }
            mHandler.postDelayed(mFetchLoop, 8000L);
        }
    };
    /**
     * Cleared and refilled on every response. Callers of getTaxis() receive this same list.
     */
    private List<Taxi> mTaxis = new ArrayList<>();
    @GuardedBy("this")
    private String mAuthToken;
    @GuardedBy("this")
    private String mUrl;
    @GuardedBy("this")
    private Point searchLocation;
    private DateTime mLastUpdateTime;
    @GuardedBy("this")
    private boolean mIsRunning;

    private TaxiCollection(@NonNull Point lastKnownLocation, String authToken) {
        this.mAuthToken = authToken;
        this.mUrl = String.format("%1$sloc=%2$s,%3$s", URL, lastKnownLocation.getLatitude(),
                lastKnownLocation.getLongitude());
        this.searchLocation = lastKnownLocation;
        mLastUpdateTime = DateTime.now();
        setIsRunning(false);
        setUrl(mUrl);
        setTag(TAG);
    }

    /**
     * Returns the singleton instance of TaxiCollection. The instance is created from the
     * parameters only when none exists yet; otherwise the existing one is returned.
     *
     * @param lastKnownLocation Last known location
     * @param authToken         User authentication token
     */
    public static TaxiCollection getInstance(Point lastKnownLocation, String authToken) {
        // The arguments only matter on the first call. Later location or token changes must go
        // through updateCenter() and setAuthToken().
        if (sInstance == null) {
            sInstance = new TaxiCollection(lastKnownLocation, authToken);
        }
        return sInstance;
    }

    /**
     * Check if the last data from the server has reach the time limit to be considered as
     * active info or now. If the data is not active anymore in order to gather new nearby taxis
     * we need to update our center location.
     */
    private boolean isOnTime() {
        // The window is [last update, last update + 3 min), with the end excluded. If the last
        // update was at t, fetching stops from t + 3:00 on, until updateCenter() or resetTime()
        // moves t.
        DateTime activeLimit = mLastUpdateTime.plusMinutes(MINUTES_ACTIVE);
        Interval activeInterval = new Interval(mLastUpdateTime, activeLimit);
        return activeInterval.containsNow();
    }

    @Override
    protected Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Timber.w("Error getting data from server %s", volleyError);
                // Clearing the flag lets the next loop tick retry after a failed request.
                setIsRunning(false);
            }
        };
    }

    public void startFetching() {
        if (!isRunning()) {
            // Removing any pending run first keeps a single loop alive when this is called
            // repeatedly.
            mHandler.removeCallbacks(mFetchLoop);
            mHandler.post(mFetchLoop);
        }
    }

    public void stopFetching() {
        setIsRunning(false);
        mHandler.removeCallbacks(mFetchLoop);
    }


    @Override
    protected void updateFromJson(JSONArray response) {
        boolean error = false;
        // Cleared before parsing, so a malformed response also frees the loop for the next tick.
        setIsRunning(false);
        try {
            // On a parse error the list keeps only the taxis read before the failing element.
            mTaxis.clear();
            for (int i = 0; i < response.length(); i++) {
                mTaxis.add(new Taxi(response.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing json: ");
            error = true;
        } finally {
            // Runs on success and on parse failure alike, passing whether parsing failed.
            notifyFetchResult(error);
        }
    }

    @Override
    protected void notifyFetchSuccess() {
        Intent intent = new Intent("taxi_collection:fetch:success");
        CydazaApplication.sendBroadcastIntent(intent);
    }

    @Override
    protected void notifyFetchError() {
    }

    public synchronized boolean isEmpty() {
        return mTaxis.isEmpty();
    }

    public List<Taxi> getTaxis() {
        return mTaxis == null ? new ArrayList<Taxi>() : mTaxis;
    }

    /**
     * Stop fetching new taxis, clear any pending requests.
     */
    public void reset() {
        // Drops any queued taxi requests tagged with this collection's tag before the loop is
        // stopped.
        CydazaApplication.getInstance().cancelPendingRequests(this.TAG);
        setIsRunning(false);
        stopFetching();
    }

    /**
     * Updates the center of our search area only in the case that it differs from the
     * last one.
     *
     * @param center new center of the search area
     */
    public synchronized void updateCenter(@NonNull Point center) {
        // Compared with equals(), so an equal center leaves the URL and the freshness window
        // untouched. A new center restarts the 3-minute window, and later requests carry its
        // coordinates, e.g. 40.4, -3.7 gives "...available?loc=40.4,-3.7".
        if (!center.equals(searchLocation)) {
            mLastUpdateTime = DateTime.now();
            mLastUpdateTime = DateTime.now();
            this.searchLocation = center;
            mUrl = String.format("%1$sloc=%2$s,%3$s", URL, center.getLatitude(),
                    center.getLongitude());
            setUrl(mUrl);
        }
    }

    /**
     * Set the current time to the last update time.
     */
    public void resetTime() {
        // Reopens the 3-minute window without moving the search center.
        mLastUpdateTime = DateTime.now();
    }

    private synchronized boolean isRunning() {
        return mIsRunning;
    }

    private synchronized void setIsRunning(boolean isRunning) {
        this.mIsRunning = isRunning;
    }

    public synchronized void setAuthToken(String token) {
        // A null or empty token is ignored and the previous one is kept.
        if (!TextUtils.isEmpty(token)) {
            this.mAuthToken = token;
        }
    }


}
