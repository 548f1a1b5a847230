/*
 * Keeps one shared, in-memory list of vehicle types fetched for a location, and refetches only
 * when the rider has moved far enough. Callers go through getInstance, then refresh or
 * forceRefresh. fetch records the location, builds a location-scoped request with the auth token
 * and queues it. updateFromJson replaces the list from a JSON array. A successful parse, or a
 * refresh that finds no need to fetch, broadcasts an intent and posts the instance on the default
 * EventBus. Network and auth failures go to separate notifications. The list and lastLocation are
 * shared by every caller through the singleton.
 */
package com.cydaza.rider.collections;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.io.VehicleType;
import com.cydaza.rider.network.CydazaJsonArrayRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Singleton class holding the vehicle types fetched for the last location.
 */
public class VehicleTypeCollection extends Collection {

    public static final String TAG = "VehicleTypeCol";
    /**
     * basic request to retrieve the raw responses from server with no parameters.
     */
    public static final String URL = "https://cydaza.com/api/vehicle_types?";
    /**
     * Strict limit in metres: a move of 200 from lastLocation triggers a refetch, while a move of
     * exactly 150 does not.
     */
    public static final int DISTANCE_THRESHOLD_IN_METERS = 150;
    private static VehicleTypeCollection sInstance;
    private ArrayList<VehicleType> mVehicleTypes = new ArrayList<>();
    /**
     * Location of the last issued fetch, stored as a clone; it is null until the first fetch, and
     * while null refresh always fetches.
     */
    private Point lastLocation = null;

    private VehicleTypeCollection() {
        setUrl(URL);
    }

    @NonNull
    public static VehicleTypeCollection getInstance() {
        // Created on the first call; later calls return the same object with its cached list,
        // whatever the caller passes.
        if (sInstance == null) {
            sInstance = new VehicleTypeCollection();
        }

        return sInstance;
    }

    public ArrayList<VehicleType> getAll() {
        // Returns the backing list itself, not a copy, so a later parse or a caller's edits show
        // through to every holder.
        return mVehicleTypes;
    }

    public VehicleType get(int position) {
        return mVehicleTypes.get(position);
    }

    public VehicleType getFirst() {
        // Throws IndexOutOfBoundsException when the list is empty, so check isEmpty or size first.
        return mVehicleTypes.get(0);
    }

    public int size() {
        return mVehicleTypes.size();
    }

    @Override
    protected void updateFromJson(JSONArray response) {
        try {
            // A JSONException empties the list, and no success notification is sent.
            mVehicleTypes.clear();
            for (int i = 0; i < response.length(); i++) {
                mVehicleTypes.add(new VehicleType(response.getJSONObject(i)));
            }
            notifyUpdateSuccess();
        } catch (JSONException e) {
            Timber.e(e, "Error parsing json");
            mVehicleTypes.clear();
        }
    }

    @Override
    protected Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Timber.d("Error getting data from server %s", volleyError);
                // Only connectivity and auth failures are reported; other Volley errors, such as
                // timeouts or server errors, are just logged.
                if (volleyError instanceof NoConnectionError || volleyError instanceof NetworkError) {
                    notifyNetworkError();
                } else if (volleyError instanceof AuthFailureError) {
                    notifyAuthError();
                }
            }
        };
    }

    @Override
    protected void notifyFetchSuccess() {
        // Not implemented
    }

    @Override
    protected void notifyFetchError() {
        // Not implemented
    }

    private void notifyUpdateSuccess() {
        Intent intent = new Intent("vehicle_collection:updateFromJson:success");
        CydazaApplication.sendBroadcastIntent(intent);
        // Posts the singleton itself, so EventBus subscribers receive the collection and read the
        // current list from it.
        EventBus.getDefault().post(sInstance);
    }

    @Nullable
    public VehicleType getVehicleById(String id) {
        VehicleType vehicleType = null;
        for (VehicleType v : mVehicleTypes) {
            // The first match wins; returns null when no id matches.
            if (v.getId().equals(id)) {
                vehicleType = v;
                break;
            }
        }
        return vehicleType;
    }

    public int getPos(VehicleType vehicle) {
        // Uses VehicleType equals and returns -1 when the object is not in the list.
        return mVehicleTypes.indexOf(vehicle);
    }

    public void refresh(String authToken, Point lastKnownLocation) {
        boolean needRefresh = true;
        // With no earlier location or an empty list a fetch is always made; otherwise the distance
        // check decides.
        if (lastLocation != null && !isEmpty()) {
            needRefresh = shouldRefresh(lastKnownLocation);
        }
        if (needRefresh) {
            fetch(authToken, lastKnownLocation);
        } else {
            // Nothing needs fetching, but listeners still get the success broadcast and event so
            // they can read the cached list.
            notifyUpdateSuccess();
        }
    }

    public boolean isEmpty() {
        return mVehicleTypes.isEmpty();
    }

    private void fetch(String authToken, @NonNull Point lastKnownLocation) {
        try {
            // The Point is copied so that shouldRefresh compares against its own reference. If
            // cloning fails, lastLocation keeps its previous value.
            lastLocation = (Point) lastKnownLocation.clone();
        } catch (CloneNotSupportedException e) {
            Timber.e(e, "Error cloning the last location point");
        }
        // Appends loc=<latitude>,<longitude> to URL; for example, latitude 4.6 and longitude
        // -74.08 give loc=4.6,-74.08.
        String url = String.format("%1$sloc=%2$s,%3$s", URL, lastKnownLocation.getLatitude(),
                lastKnownLocation.getLongitude());
        CydazaJsonArrayRequest request = new CydazaJsonArrayRequest(
                url, onFetchSuccessListener(), onFetchErrorListener());
        request.setHeader("X-Auth-Token", authToken);
        CydazaApplication.getInstance().addToRequestQueue(request);
    }

    public boolean shouldRefresh(Point lastKnownLocation) {
        // lastLocation must already be set, as refresh ensures before calling here; abs makes the
        // comparison use the magnitude only.
        double distance = Math.abs(lastLocation.distanceTo(lastKnownLocation));
        return distance > DISTANCE_THRESHOLD_IN_METERS;
    }

    private void notifyNetworkError() {
        Intent intent = new Intent("vehicle_collection:fetch:error:network");
        CydazaApplication.sendBroadcastIntent(intent);
    }

    public void forceRefresh(String authToken, Point point) {
        // Skips the distance check and always queues a new request.
        fetch(authToken, point);
    }

    public boolean containsVehicleTypeById(@Nullable String id) {
        boolean result = false;
        // Returns false without scanning when the list is empty or the id is null or empty.
        if (mVehicleTypes != null && !mVehicleTypes.isEmpty() && !TextUtils.isEmpty(id)) {
            for (VehicleType vehicleType : mVehicleTypes) {
                if (vehicleType.getId().equals(id)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }


}
