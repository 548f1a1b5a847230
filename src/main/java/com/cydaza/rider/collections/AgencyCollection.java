package com.cydaza.rider.collections;

import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.Agency;
import com.cydaza.rider.io.City;
import com.cydaza.rider.io.Point;
import com.cydaza.rider.io.errors.ApiFetchError;
import com.cydaza.rider.io.events.FetchAgencyEvent;
import com.cydaza.rider.network.CydazaJsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Agencies and a flat list of all their cities, each city linked back to its agency.
 */
public class AgencyCollection extends Collection implements Iterable<Agency> {

    private static final String TAG = "AgencyCollection";
    private static final String AGENCY_SERVICE_URL = "https://cydaza.com/api/agencies";

    private static AgencyCollection mInstance;

    private final List<Agency> mAgencies = new ArrayList<>();
    private final List<City> mCities = new ArrayList<>();

    private VolleyError error;

    public AgencyCollection() {
        setUrl(AGENCY_SERVICE_URL);
    }

    /**
     * Created lazily on first call; later calls return the same instance.
     */
    public static AgencyCollection getInstance() {
        if (mInstance == null) {
            mInstance = new AgencyCollection();
        }
        return mInstance;
    }

    @Override
    public Iterator<Agency> iterator() {
        return mAgencies.iterator();
    }

    /**
     * Returns a new Iterator for the {@link City}s in this collection.
     *
     * @return a cities iterator
     */
    public Iterator<City> cities() {
        return mCities.iterator();
    }

    /**
     * Tags with TAG directly so cancelFetch can cancel it. It sets no timeout, so if the request
     * is still on Volley's 2500 ms default, addToRequestQueue applies its 12 s policy.
     */
    public void fetch(final String onelineToken) {
        CydazaJsonArrayRequest request = new CydazaJsonArrayRequest(
                AGENCY_SERVICE_URL,
                onFetchSuccessListener(),
                onFetchErrorListener());
        request.setHeader("X-Auth-Token", onelineToken);
        CydazaApplication.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Both lists are cleared first, so a failed parse leaves only the agencies read before the
     * error.
     */
    @Override
    protected void updateFromJson(final JSONArray json) {
        mAgencies.clear();
        mCities.clear();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Point.class, new PointDeserializer());
        Gson gson = gsonBuilder.create();

        boolean error = false;

        try {
            for (int i = 0; i < json.length(); i++) {
                Agency agency = gson.fromJson(json.get(i).toString(), Agency.class);
                mAgencies.add(agency);

                for (City city : agency.getCities()) {
                    // cross reference of Cities and Agencies
                    city.setAgency(agency);
                    mCities.add(city);
                }
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing agency json: ");
            this.error = new VolleyError(e);
            error = true;
        } catch (JsonParseException e) {
            Timber.e(e, "Error parsing agency json: ");
            this.error = new VolleyError(e);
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
                Timber.e(error, "Error fetching agencies from server: ");
                // Saved before notifying, so the posted event carries this error.
                AgencyCollection.this.error = error;
                notifyFetchError();
            }
        };
    }

    /**
     * Clears the last error so it does not outlive a later successful fetch.
     */
    protected void notifyFetchSuccess() {
        error = null;
        EventBus.getDefault().post(new FetchAgencyEvent(mAgencies, null));
    }

    protected void notifyFetchError() {
        // Failures post an empty list, never the previously loaded agencies.
        EventBus.getDefault().post(new FetchAgencyEvent(new ArrayList<>(), new ApiFetchError(error)));
    }

    @Override
    public void cancelFetch() {
        CydazaApplication.getInstance().cancelPendingRequests(TAG);
    }

    public int size() {
        return mAgencies.size();
    }

    public boolean isEmpty() {
        return mAgencies.isEmpty();
    }

    /**
     * Gets the closest {@link City} to the given point. If the Point is null it will return the
     * first city of the first agency matching the country, or null if there is none.
     *
     * @param point   the reference point, or null.
     * @param country the country used when no point is given or a city has no center.
     * @return the closest city or null if there is no city provided.
     */
    @Nullable
    public City nearestCity(final String country, @Nullable final Point point) {
        // A null point falls back to the country-only lookup.
        if (point == null) {

            return nearestCity(country);

        } else {

            // Nothing is nearer than infinity, so the first city with a center always wins. It
            // also replaces any centerless fallback chosen earlier.
            double nearestDistance = Double.POSITIVE_INFINITY;
            City nearestCity = null;

            for (Agency agency : this) {
                for (City city : agency.getCities()) {
                    if (city.getCenter() != null) {
                        double distance = point.distanceTo(city.getCenter());

                        if (distance < nearestDistance) {
                            nearestDistance = distance;
                            nearestCity = city;
                        }
                    } else if (nearestCity == null) {
                        if (country.equals(agency.getCountry())) {
                            nearestCity = city;
                        }
                    }
                }
            }
            return nearestCity;
        }
    }

    /**
     * Gets the first city of the first agency matching the country (any agency if the country
     * is null).
     *
     * @return the first {@link City} of the first matching {@link Agency}. Or null if there
     * is none.
     */
    @Nullable
    public City nearestCity(final String country) {
        City nearestCity = null;

        agencies:
        for (Agency agency : this) {
            // Stops at the first matching agency even when it has no cities, returning null
            // without looking further. A null country matches the first agency.
            if (country == null || country.equals(agency.getCountry())) {
                if (agency.getCities().size() > 0) {
                    nearestCity = agency.getCities().get(0);
                }
                break agencies;
            }
        }
        return nearestCity;
    }

    /**
     * Gets the agency with the id provided or null if not found
     *
     * @param id the id to search for
     * @return the agency with the id provided or null if not found.
     */
    @Nullable
    public Agency getAgencyById(final String id) {
        Agency agencyFound = null;
        for (Agency agency : this) {
            // id must not be null.
            if (id.equals(agency.getId())) {
                agencyFound = agency;
                break;
            }
        }
        return agencyFound;
    }

    /**
     * Return the first {@link Agency} that matches with the country name
     *
     * @param country the country name.
     * @return the agency found that matches with the country name or null
     */
    @Nullable
    public Agency getAgencyByCountryName(final String country) {
        Agency agencyFound = null;
        for (Agency agency : this) {
            // country must not be null.
            if (country.equals(agency.getCountry())) {
                agencyFound = agency;
                break;
            }
        }
        return agencyFound;
    }

    private class PointDeserializer implements JsonDeserializer<Point> {
        @Override
        public Point deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
                throws JsonParseException {
            // Expects a JSON array of at least two numbers, e.g. [40.4, -3.7] becomes new
            // Point(40.4, -3.7).
            JsonArray array = json.getAsJsonArray();
            return new Point(array.get(0).getAsDouble(), array.get(1).getAsDouble());
        }
    }
}
