/*
 * Keeps the app's copy of one ride journey's server state and asks the server to change it.
 * fetchForJourney and fetchForcedStateForJourney send GET requests for the journey's state. Their
 * listeners pass the JSON to parseStateResponse, which stores the state name, taxi location,
 * distance, timestamps, journey, driver, taxi, region and the websocket and event URLs, then
 * announces the result through EventBus events or broadcast intents. transitionTo POSTs a new
 * state name to the event URL, so a response carrying a link must have been parsed first. A
 * lock-guarded updating flag keeps normal fetches from overlapping, and isTransitioning does the
 * same for transitions.
 */
package com.cydaza.rider.io;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.errors.StateTransitionError;
import com.cydaza.rider.io.events.ForcedStateFetch;
import com.cydaza.rider.io.events.StateEvent;
import com.cydaza.rider.network.CydazaJsonRequest;
import com.cydaza.rider.network.CustomRetryPolicy;
import com.cydaza.rider.util.AuthToken;
import com.cydaza.rider.util.ParserUtils;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class State {

    //Default keys
    private static final String LINK = "link";
    /**
     * Created on the first getInstance call and returned by later calls; instances built with the
     * public constructor do not share its fields.
     */
    private static State sInstance;
    private final String baseUrl = "https://rides.example/api/journey/";
    /**
     * Null means no state is known; isEndState and isTerminating count null as finished, while
     * isCheckable counts it as checkable.
     */
    private StateType mCurrentState = null;
    private Context mContext;
    /**
     * Attributes
     */
    private Journey mJourney;
    private Driver driver;
    private Taxi taxi;
    private String mRegionId;
    private Region region;
    /**
     * Time the last response was handled, or null; isTooOld compares the current time against it.
     */
    private Calendar mReceivedAt;
    private String mSentAt;
    private String mCreatedAt;
    /**
     * Set by transitionTo and cleared by both transition listeners; while it is true, further
     * transitionTo calls do nothing.
     */
    private boolean isTransitioning;
    /**
     * clear and reset replace this with a new (0, 0) point; parsing then updates that point in
     * place.
     */
    private Point mTaxiLocation;
    private Point currentLocation;
    private long mDistance;
    /**
     * Filled only by parseWsLinks from a response's link value; transitionTo refuses to run while
     * it is null.
     */
    private String mEventUrl;
    private String mSocketUrl;
    private boolean mIgnoreUpdates;
    /**
     * Guards only misUpdatingState; mIgnoreUpdates uses the object's monitor instead.
     */
    private final ReentrantReadWriteLock mReadWriteLock;
    /**
     * True while a normal fetch is pending, which makes fetchForJourney skip new requests.
     */
    private boolean misUpdatingState;

    /**
     * The lock is created before reset, and reset fills the journey, driver and taxi, so those
     * getters return objects rather than null after construction.
     */
    public State(Context context) {
        mContext = context;
        currentLocation = new Point();
        mReadWriteLock = new ReentrantReadWriteLock();
        reset();
    }

    public static State getInstance() {
        if (sInstance == null) {
            sInstance = new State(CydazaApplication.getAppContext());
        }
        return sInstance;
    }
    /**
     * Getters and setters
     */
    public Point getCurrentLocation() {
        return currentLocation;
    }

    @Nullable
    public StateType getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(StateType state) {
        mCurrentState = state;
    }

    public Driver getDriver() {
        return driver;
    }

    public Journey getJourney() {
        return mJourney;
    }

    public void setJourney(Journey journey) {
        this.mJourney = journey;
    }

    public String getJourneyID() {
        return mJourney == null ? null : mJourney.getId();
    }

    public Point getTaxiLocation() {
        return mTaxiLocation;
    }

    /**
     * The cached Region is dropped along with the old id, so it never pairs with a different id.
     */
    public void setRegionID(String regionID) {
        this.region = null;
        this.mRegionId = regionID;
    }

    public String getSocketUrl() {
        return mSocketUrl;
    }

    public Taxi getTaxi() {
        return taxi;
    }


    /**
     * Functional methods
     */


    public void reset() {
        // Unlike clear, this also forgets the state and replaces the journey, driver and taxi
        // objects.
        mTaxiLocation = new Point(0, 0);
        mDistance = 0;
        mCurrentState = null;
        mReceivedAt = null;
        // Only the vehicle type of the previous journey is carried into the new Journey; all its
        // other data is dropped.
        Journey oldJourney = mJourney;
        mJourney = new Journey();
        if (oldJourney != null) {
            mJourney.setVehicleType(oldJourney.getVehicleType());
        }
        driver = new Driver();
        taxi = new Taxi();
    }

    /**
     * Resets only the fields each response rewrites; state, journey, driver, taxi, URLs and the
     * sent_at and created_at strings are kept.
     */
    private void clear() {
        mTaxiLocation = new Point(0, 0);
        mDistance = 0;
        mReceivedAt = null;
    }

    /**
     * The existing Journey is reset and refilled in place, so code holding a reference to it sees
     * the new data.
     */
    public Journey updateJourney(JSONObject journeyJSON) {
        mJourney.reset();
        mJourney.updateAttributes(journeyJSON);
        return mJourney;
    }

    public boolean isHired() {
        return mCurrentState == StateType.HIRED;
    }

    public Driver updateDriver(JSONObject driverJSON) {
        driver.clear();
        driver.updateAttributes(driverJSON);

        return driver;
    }

    public Taxi updateTaxi(JSONObject taxiJSON) {
        taxi.clear();
        taxi.updateAttributes(taxiJSON);
        return taxi;
    }

    /**
     * Changes the shared Point in place and only broadcasts; nothing is sent to the server.
     */
    public void updateCurrentLocation(Location location) {
        currentLocation.updateFromLocation(location);
        Intent intent = new Intent("state_current_location_update");
        CydazaApplication.sendBroadcastIntent(intent);
    }

    public void updateAttributes(JSONObject data) {
        // Starts as true so that a parse failure, which leaves the state at ERROR, is announced as
        // a state change rather than a plain update.
        boolean isStateChange = true;
        try {
            isStateChange = parseStateResponse(data);
        } catch (JSONException e) {
            Timber.e(e, "Error parsing Json response");
            mCurrentState = StateType.ERROR;
        } finally {
            // Set even when parsing fails, so isTooOld stays false for 8 seconds after an error
            // response.
            mReceivedAt = Calendar.getInstance();
            if (isStateChange) {
                notifyStateChange();
            } else {
                notifyStateUpdate();
            }
        }
    }

    /**
     * Parses like updateAttributes but always posts only a ForcedStateFetch event, whether or not
     * the state changed, and sends no StateEvent or broadcast.
     */
    private void updateAttributesFromForced(JSONObject data) {
        try {
            parseStateResponse(data);
        } catch (JSONException e) {
            Timber.e(e, "Error parsing Json response");
            mCurrentState = StateType.ERROR;
        } finally {
            mReceivedAt = Calendar.getInstance();
            notifyForcedStateUpdate();
        }
    }

    private void notifyForcedStateUpdate() {
        EventBus.getDefault().post(new ForcedStateFetch());
    }

    /**
     * Returns whether the received state differs from the stored one, or no state was stored. A
     * missing "name" or an unknown one throws, and the caller then sets ERROR.
     */
    private boolean parseStateResponse(JSONObject data) throws JSONException {
        Timber.d("State response: %s", data.toString());
        // valueOf throws IllegalArgumentException for a name with no matching constant. It is
        // rethrown as a JSONException so the callers' catch blocks set the state to ERROR.
        String sActualState = ParserUtils.sanitizeEnum(data.getString("name"));
        StateType actualState;
        try {
            actualState = StateType.valueOf(sActualState);
        } catch (IllegalArgumentException e) {
            throw new JSONException("Unknown state name: " + sActualState);
        }
        // && binds tighter than ||. Example: stored null gives true; stored HIRED and received
        // HIRED gives false; stored HIRED and received ARRIVED gives true.
        boolean isStateChange = getCurrentState() != null && actualState != getCurrentState() || getCurrentState() == null;
        setCurrentState(actualState);
        Timber.d("State received from server: %s", sActualState);
        // Runs before the location is read, so the taxi position starts from a fresh (0, 0) point
        // on every response.
        clear();
        // isNull is also true for an absent key, so a missing distance becomes 0.
        mDistance = data.isNull("distance") ? 0 : data.getLong("distance");
        try {
            // "loc" may be a JSON array or a string. If it is neither, or absent, the getString in
            // the catch throws a JSONException that reaches the caller, and the state becomes
            // ERROR.
            JSONArray locationPoint = data.getJSONArray("loc");
            mTaxiLocation.updateFromJSON(locationPoint);
        } catch (JSONException e) {
            mTaxiLocation.updateFromString(data.getString("loc"));
        }
        mTaxiLocation.setAccuracy(data.isNull("accuracy") ? 0 : data.getLong("accuracy"));
        // When these keys are absent, the values from earlier responses stay, since clear does not
        // touch them.
        if (!data.isNull("sent_at")) mSentAt = data.getString("sent_at");
        if (!data.isNull("created_at")) mCreatedAt = data.getString("created_at");
        // Nested objects are refreshed only when present; otherwise the previous journey, driver
        // and taxi data remain.
        if (!data.isNull("journey")) updateJourney(data.getJSONObject("journey"));
        if (!data.isNull("driver")) updateDriver(data.getJSONObject("driver"));
        if (!data.isNull("taxi")) updateTaxi(data.getJSONObject("taxi"));
        if (!data.isNull("region_id")) setRegionID(data.getString("region_id"));
        if (!data.isNull(LINK)) {
            parseWsLinks(data.getString(LINK));
        }
        return isStateChange;
    }

    /**
     * Covers null and the two cancellations plus NO_SHOW; TERMINATED, DROP_OFF and NOT_FOUND do
     * not count here, unlike isTerminating.
     */
    public boolean isEndState() {
        return mCurrentState == null || mCurrentState.equals(StateType.RIDER_CANCEL) ||
                mCurrentState.equals(StateType.DRIVER_CANCEL) || mCurrentState.equals(StateType.NO_SHOW);
    }

    /**
     * Holds for every state isEndState accepts, plus TERMINATED, NOT_FOUND and DROP_OFF.
     */
    public boolean isTerminating() {
        return mCurrentState == null || mCurrentState.equals(StateType.TERMINATED) || mCurrentState.equals(StateType.DRIVER_CANCEL) ||
                mCurrentState.equals(StateType.RIDER_CANCEL) || mCurrentState.equals(StateType.NO_SHOW) || mCurrentState.equals(StateType.NOT_FOUND) || mCurrentState.equals(StateType.DROP_OFF);
    }

    /**
     * Example: with a response handled at t, t + 8000 ms gives false and t + 8001 ms gives true;
     * with no response yet it is always true.
     */
    public boolean isTooOld() {
        long now = Calendar.getInstance().getTimeInMillis();
        return mReceivedAt == null || (mReceivedAt != null && (now - mReceivedAt.getTimeInMillis()) > 8000);
    }

    public boolean isDropOff() {
        return mCurrentState != null && mCurrentState.equals(StateType.DROP_OFF);
    }

    public boolean isNotFound() {
        return mCurrentState != null && mCurrentState.equals(StateType.NOT_FOUND);
    }

    public boolean isDriverCancel() {
        return mCurrentState != null && mCurrentState.equals(StateType.DRIVER_CANCEL);
    }

    public boolean isRiderCancel() {
        return mCurrentState != null && mCurrentState.equals(StateType.RIDER_CANCEL);
    }

    /**
     * Each predicate needs a non-null state, so a null state is checkable, as are ERROR and every
     * state other than the four named.
     */
    public boolean isCheckable() {
        return !isDropOff() && !isNotFound() && !isDriverCancel() && !isRiderCancel();
    }

    /**
     * PICK_UP becomes "pick up" and DRIVER_CANCEL becomes "driver cancel"; Locale.US keeps
     * lower-casing the same on every device locale.
     */
    protected String toJson(StateType state) {
        return state.toString().toLowerCase(Locale.US).replace("_", " ");
    }

    /**
     * The response body is ignored: the stored state becomes the requested one and a state change
     * is announced.
     */
    private Response.Listener<JSONObject> onTransitionSuccessListener(final StateType newState) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                setIsUpdatingState(false);
                isTransitioning = false;
                mCurrentState = newState;
                notifyStateChange();
            }
        };
    }

    @Nullable
    public String getEventUrl() {
        return mEventUrl;
    }

    /**
     * Does nothing while a transition is pending and throws if no event URL has been parsed yet.
     * The request carries the position, the state name and the journey id.
     */
    public void transitionTo(StateType newState, @NonNull Point location, @NonNull String authToken, String pushToken) {
        if (!isTransitioning) {
            if (mEventUrl == null) {
                throw new IllegalArgumentException("Event url is null!");
            }
            isTransitioning = true;
            JSONObject payload = new JSONObject();
            try {
                payload.put("loc", location.getJSON());
                payload.put("name", toJson(newState));
                // getJourneyID returns null when the journey has no id, and org.json's put then
                // leaves the key out.
                payload.put("journey_id", getJourneyID());
                Timber.d("Transition to state using url: %s", mEventUrl);
                Timber.d("Payload value is: %s", payload.toString());
                CydazaJsonRequest request = new CydazaJsonRequest(Request.Method.POST, mEventUrl, payload, onTransitionSuccessListener(newState), onTransitionErrorListener());
                // The push token header is added only for a non-empty token and is sent with a
                // "gcm=" prefix.
                if (!TextUtils.isEmpty(pushToken)) {
                    request.setHeader("X-Cydaza-Push-Token", "gcm=" + pushToken);
                }
                request.setHeader("X-Auth-Token", authToken);
                request.setShouldCache(false);
                RetryPolicy policy = new CustomRetryPolicy(40000, 0, 1);
                request.setRetryPolicy(policy);
                CydazaApplication.getInstance().addToRequestQueue(request);
            } catch (JSONException e) {
                Timber.w(e, "Error building json payload");
            }
        }
    }

    /**
     * The state is left unchanged. Only an AuthFailureError with status 401 is broadcast as an
     * auth error; every other failure, including 403, is posted as a StateTransitionError.
     */
    private Response.ErrorListener onTransitionErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                setIsUpdatingState(false);
                isTransitioning = false;
                if (error instanceof AuthFailureError && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    notifyAuthFailureError();
                } else {
                    notifyTransitionError(error);
                }
            }
        };
    }

    private void notifyTransitionError(VolleyError error) {
        EventBus.getDefault().post(new StateTransitionError(error));
    }

    /**
     * Constant names are matched to server names through sanitizeEnum when parsing, and turned
     * back by toJson when sending.
     */
    public enum StateType {
        HIRE,
        HIRED,
        ARRIVED,
        PICK_UP,
        DROP_OFF,
        NOT_FOUND,
        RIDER_CANCEL,
        DRIVER_CANCEL,
        NO_SHOW,
        RATING,
        ERROR, TERMINATED, RESERVE, MISSED, TRANSFER
    }

    /**
     * Announces through both EventBus and a broadcast, whereas notifyStateUpdate only broadcasts.
     */
    public void notifyStateChange() {
        Timber.d("Sending state change notification: %s", getCurrentState());
        EventBus.getDefault().post(new StateEvent(getCurrentState()));
        Intent stateChangeIntent = new Intent("state:change:success");
        CydazaApplication.sendBroadcastIntent(stateChangeIntent);
    }

    public void notifyStateUpdate() {
        Timber.d("Sending state updateFromJson notification: %s", getCurrentState());
        Intent stateUpdateIntent = new Intent("state:updateFromJson:success");
        CydazaApplication.sendBroadcastIntent(stateUpdateIntent);
    }

    private void notifyNetworkError() {
        Timber.d("Sending network error notification");
        Intent stateUpdateIntent = new Intent("state:error:network");
        CydazaApplication.sendBroadcastIntent(stateUpdateIntent);
    }

    private Response.Listener<JSONObject> onFetchSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                // The flag is cleared before parsing, so it is already false when the
                // notifications go out.
                setIsUpdatingState(false);
                Timber.d("State received from server successfully");
                updateAttributes(data);
            }
        };
    }

    /**
     * Both flags are cleared first. 401 is broadcast as an auth error. 403 resets the stored token
     * and clears the state. Other auth codes do nothing more. Connection and network failures set
     * ERROR and also broadcast a network error. 404 clears the state as a change. Everything else
     * sets ERROR.
     */
    private Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                setIsUpdatingState(false);
                setIgnoreUpdates(false);
                if (volleyError instanceof AuthFailureError) {
                    Timber.d("AuthFailureError:  %s", volleyError.toString());
                    // With no network response the code is 0, so neither the 401 nor the 403
                    // branch runs.
                    int statusCode = volleyError.networkResponse != null ? volleyError.networkResponse.statusCode : 0;
                    if (401 == statusCode) {
                        Timber.d("The user is not authorised!");
                        notifyAuthFailureError();
                    } else if (403 == statusCode) {
                        Timber.d("statusCode = 403, reset the token");
                        AuthToken authToken = AuthToken.getInstance(mContext);
                        authToken.reset();
                        mCurrentState = null;
                        notifyStateUpdate();
                    }
                } else if (volleyError instanceof NoConnectionError || volleyError instanceof NetworkError) {
                    Timber.d("Response failed: %s", volleyError.getMessage());
                    // Not being able to communicate with api is considered as an error
                    mCurrentState = StateType.ERROR;
                    notifyStateUpdate();
                    notifyNetworkError();
                } else if (volleyError.networkResponse != null && HttpURLConnection.HTTP_NOT_FOUND == volleyError.networkResponse.statusCode) {
                    // A 404 is treated as the end state
                    mReceivedAt = Calendar.getInstance();
                    mCurrentState = null;
                    notifyStateChange();
                } else {
                    Timber.d("Response failed %s", volleyError.getMessage());
                    mCurrentState = StateType.ERROR;
                    notifyStateUpdate();
                }
            }
        };
    }

    private void notifyAuthFailureError() {
        Intent errorIntent = new Intent("user:auth:error");
        CydazaApplication.sendBroadcastIntent(errorIntent);
    }

    /**
     * Skips the request while another fetch is pending or when the id is empty. The
     * "fetch_for_journey" tag lets cancelFetchForJourney cancel it.
     */
    public void fetchForJourney(@NonNull String journeyId, @NonNull String authToken, String pushToken) {
        if (!isUpdatingState() && !TextUtils.isEmpty(journeyId)) {
            Timber.d("Fetching for a new Journey");
            if (TextUtils.isEmpty(journeyId)) {
                throw new IllegalArgumentException("Trying to fetch journey with null id");
            }
            // Example: id "42" gives the base URL followed by "42/state".
            String url = baseUrl + journeyId + "/state";
            setIsUpdatingState(true);
            CydazaJsonRequest jsonRequest = new CydazaJsonRequest(Request.Method.GET, url, null, onFetchSuccessListener(), onFetchErrorListener());
            if (!TextUtils.isEmpty(pushToken)) {
                jsonRequest.setHeader("X-Cydaza-Push-Token", "gcm=" + pushToken);
            }
            jsonRequest.setHeader("X-Auth-Token", authToken);
            jsonRequest.setShouldCache(false);
            Timber.d("Sending push token: %s", pushToken);
            CydazaApplication.getInstance().addToRequestQueue(jsonRequest, "fetch_for_journey");
        }
    }

    /**
     * Volley delivers nothing to the listeners of a cancelled request, so the flag is cleared here
     * instead.
     */
    public void cancelFetchForJourney() {
        CydazaApplication.getInstance().cancelPendingRequests("fetch_for_journey");
        setIsUpdatingState(false);
    }

    /**
     * Leaves the updating flag alone, so a normal fetch that is still pending keeps its guard.
     */
    private Response.Listener<JSONObject> onFetchForcedSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject data) {
                Timber.d("State received from server successfully");
                setIgnoreUpdates(false);
                updateAttributesFromForced(data);
            }
        };
    }

    /**
     * Runs regardless of the updating flag and has no tag, so cancelFetchForJourney does not
     * cancel it.
     */
    public void fetchForcedStateForJourney(@NonNull String journeyId, @NonNull String authToken, String pushToken) {
        Timber.d("Explicit fetch for journey %s, it has changed", journeyId);
        if (TextUtils.isEmpty(journeyId)) {
            throw new IllegalArgumentException("Trying to fetch forced state for journey with null journey id");
        }
        String url = baseUrl + journeyId + "/state";

        final Response.ErrorListener fetchErrorListener = onFetchErrorListener();
        // Reuses the normal error handling, then restores the updating flag as it was, so a failed
        // forced fetch does not clear the guard of a pending normal fetch.
        Response.ErrorListener forcedErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                boolean updating = isUpdatingState();
                fetchErrorListener.onErrorResponse(volleyError);
                setIsUpdatingState(updating);
            }
        };
        CydazaJsonRequest jsonRequest = new CydazaJsonRequest(Request.Method.GET, url, null, onFetchForcedSuccessListener(), forcedErrorListener);

        if (!TextUtils.isEmpty(pushToken)) {
            jsonRequest.setHeader("X-Cydaza-Push-Token", "gcm=" + pushToken);
        }
        jsonRequest.setHeader("X-Auth-Token", authToken);
        jsonRequest.setShouldCache(false);
        Timber.d("Sending push token: %s", pushToken);
        CydazaApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * Splits the value on commas and takes the text between the first "<" and the last ">" of each
     * piece. Example: "<a>; rel=\"websocket\", <b>; rel=\"events\"" gives socket a and events b. A
     * relation that is absent keeps its earlier URL.
     */
    private void parseWsLinks(String link) {
        String[] values = link.split(",\\s*");

        String socketRegex = "<(.*)>";
        Pattern p = Pattern.compile(socketRegex);

        for (String s : values) {
            // Websocket link
            if (s.contains("rel=\"websocket\"")) {
                Matcher m = p.matcher(s);
                if (m.find()) {
                    mSocketUrl = m.group(1);
                }
                Timber.d("Socket url value is: %s", mSocketUrl);
            }
            // Event link
            if (s.contains("rel=\"events\"")) {
                Matcher m = p.matcher(s);
                if (m.find()) {
                    mEventUrl = m.group(1);
                }
                Timber.d("Event url value is: %s", mEventUrl);
            }

        }
    }

    public boolean createdAtExists() {
        return !TextUtils.isEmpty(mCreatedAt);
    }

    public boolean sentAtExists() {
        return !TextUtils.isEmpty(mSentAt);
    }

    /**
     * Returns 0 when no sent_at has been received; otherwise the value comes from
     * ParserUtils.parseDate.
     */
    public long getSentAtAsMillis() {
        long result = 0;
        if (!TextUtils.isEmpty(mSentAt)) {
            Date date = ParserUtils.parseDate(mSentAt);
            result = date.getTime();
        }
        return result;
    }

    public long getCreatedAtAsMillis() {
        long result = 0;
        if (!TextUtils.isEmpty(mCreatedAt)) {
            Date date = ParserUtils.parseDate(mCreatedAt);
            result = date.getTime();
        }
        return result;
    }

    @Nullable
    public String getDistanceToTaxi() {
        // reset always installs a Journey, so this throws only after setJourney(null).
        if (mJourney == null) {
            throw new IllegalArgumentException("The current journey is null");
        }
        return mTaxiLocation.humanDistanceTo(mJourney.getStartPoint());
    }

    @NonNull
    public String getDistanceToDropOff() {
        if (mJourney == null) {
            throw new IllegalArgumentException("The current journey is null");
        }
        return mTaxiLocation.humanDistanceTo(mJourney.getEndPoint());
    }

    /**
     * Readers share the read lock; if taking it fails, false is returned.
     */
    public boolean isUpdatingState() {
        boolean result = false;
        try {
            mReadWriteLock.readLock().lock();
            result = misUpdatingState;
        } catch (Exception e) {
            Timber.d("There was a problem trying to hold a lock");
        } finally {
            mReadWriteLock.readLock().unlock();
        }
        return result;
    }

    public void setIsUpdatingState(boolean updatingState) {
        try {
            mReadWriteLock.writeLock().lock();
            misUpdatingState = updatingState;
        } catch (Exception e) {
            Timber.d("There was an Error trying to hold a write lock");
        } finally {
            mReadWriteLock.writeLock().unlock();
        }
    }

    /**
     * Uses the instance monitor, separate from the read-write lock that guards the updating flag.
     */
    public synchronized boolean ignoreUpdates() {
        return mIgnoreUpdates;
    }

    public synchronized void setIgnoreUpdates(boolean isUpdating) {
        this.mIgnoreUpdates = isUpdating;
    }
}
