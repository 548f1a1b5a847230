/*
 * Holds the journey locations fetched from the server and exposes them as a list, as an iterator,
 * or as address objects. updateFromJson replaces the list with a freshly parsed one, records the
 * fetch time, and reports through notifyFetchResult. On success, an AddressEvent carrying this
 * collection is posted on the default EventBus; on failure, an AddressEvent built with true is
 * posted. Callers can also append locations with add.
 */
package com.cydaza.rider.collections;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.io.CydazaAddress;
import com.cydaza.rider.io.JourneyLocation;
import com.cydaza.rider.io.events.AddressEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

public class JourneyLocationCollection extends Collection implements Iterable<JourneyLocation> {
    private static final String URL =  "https://cydaza.com/api/journey/locations";

    private List<JourneyLocation> mJourneyLocations;

    /**
     * Set only after the whole array has parsed, so it keeps its earlier value, null at first,
     * when parsing fails.
     */
    private Date mLastFetched;

    public JourneyLocationCollection() {
        mJourneyLocations = new ArrayList<>();
        setUrl(URL);
    }

    public List<JourneyLocation> get() {
        return mJourneyLocations;
    }

    public void add(JourneyLocation jl) {
        if (mJourneyLocations == null) {
            mJourneyLocations = new ArrayList<>();
        }
        mJourneyLocations.add(jl);
    }

    public boolean isEmpty() {
        return mJourneyLocations == null || mJourneyLocations.isEmpty();
    }

    @Override
    protected void updateFromJson(JSONArray json_array) {
        // A new list is assigned before parsing, so after an error the collection holds only the
        // entries parsed before the bad one, and mLastFetched is not updated.
        boolean error = false;
        try {
            mJourneyLocations = new ArrayList<>();
            for (int i = 0; i < json_array.length(); i++) {
                mJourneyLocations.add(new JourneyLocation(json_array.getJSONObject(i)));
            }
            mLastFetched = new Date();
        } catch (JSONException e) {
            Timber.e(e, "Error parsing JourneyLocationCollection from json: ");
            error = true;
        } finally {
            notifyFetchResult(error);
        }
    }

    @Override
    protected Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof AuthFailureError) {
                    notifyAuthError();
                }
            }
        };
    }

    @Override
    protected void notifyFetchSuccess() {
        EventBus.getDefault().post(new AddressEvent(this));
    }

    @Override
    protected void notifyFetchError() {
        EventBus.getDefault().post(new AddressEvent(true));
    }

    public Date getLastFetched() {
        return mLastFetched;
    }

    @Override
    public Iterator<JourneyLocation> iterator() {
        return this.mJourneyLocations.iterator();
    }

    /**
     * Uses the information from mJourneyLocations and creates a list of CydazaAddresses
     *
     * @return List<CydazaAddress> mJourneyLocations adapted to the CydazaAddress model
     */
    public List<CydazaAddress> asAddresList() {
        // Each address takes its name, city and location from one JourneyLocation, keeping list
        // order; an empty collection yields an empty list.
        List<CydazaAddress> list = new ArrayList<>();
        for (JourneyLocation jl : mJourneyLocations) {
            CydazaAddress address = new CydazaAddress(jl.getName(), jl.getCity(), jl.getLoc());
            list.add(address);
        }
        return list;
    }
}
