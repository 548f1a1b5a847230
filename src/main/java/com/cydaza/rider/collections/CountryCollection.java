/*
 * Keeps the list of countries with their phone prefixes, plus the country code detected by the
 * server, and chooses the phone prefix to offer the user. fetchUserMobileData sends an
 * authenticated GET with its own retry policy. The success listener reads detected_code,
 * preferred_countries and phone_codes, stores the first two, and hands phone_codes to
 * updateFromJson, which rebuilds the list and reports through notifyFetchResult. Success and
 * failure each post a CountryCollectionEvent on the default EventBus, carrying true or false.
 * getInstance returns a shared instance, and the detected code and list can be carried in a
 * Parcel.
 */
package com.cydaza.rider.collections;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.Country;
import com.cydaza.rider.io.events.CountryCollectionEvent;
import com.cydaza.rider.network.CydazaJsonRequest;
import com.cydaza.rider.network.CustomRetryPolicy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CountryCollection extends Collection implements Parcelable {

    private static final String TAG = CountryCollection.class.getSimpleName();

    private static final String MOBILE_DATA_SERVICE_URL = "https://cydaza.com/api/user/mobile_data";

    // This values are for fetching the mobile data service
    private static final int FETCH_TIMEOUT_MS = 20000;
    private static final int FETCH_MAX_NUM_RETRIES = 3;
    private static final float FETCH_BACKOFF_MULTIPLIER = 1.2f;

    // This is the default for Spain in case no preferred country is found
    private static final String DEFAULT_COUNTRY_PREFIX = "+34";

    /**
     * Created lazily by getInstance; the public constructor still lets callers build other
     * instances that don't share this state.
     */
    private static CountryCollection sInstance;
    /**
     * Set from detected_code and compared with Country.getCode() to pick the preferred country;
     * stays null until a response is parsed or a Parcel restores it.
     */
    private String mDetectedCode;

    private ArrayList<Country> mCountries = new ArrayList<>();
    /**
     * Replaced on each response that has all three keys, but writeToParcel does not write it, so
     * an instance rebuilt from a Parcel has it null.
     */
    private JSONArray mPreferredCountries;

    /**
     * Required by Parcelable; createFromParcel rebuilds an instance through the private Parcel
     * constructor.
     */
    public static Creator<CountryCollection> CREATOR = new Creator<CountryCollection>() {
        @Override
        public CountryCollection createFromParcel(Parcel source) {
            return new CountryCollection(source);
        }

        @Override
        public CountryCollection[] newArray(int size) {
            return new CountryCollection[size];
        }
    };

    public CountryCollection() {
        // Registers the mobile data URL with the base class.
        setUrl(MOBILE_DATA_SERVICE_URL);
    }

    @NonNull
    public static CountryCollection getInstance()  {
        if (sInstance == null) {
            sInstance = new CountryCollection();
        }
        return sInstance;
    }

    public ArrayList<Country> getAll() {
        return mCountries;
    }

    public ArrayList<String> getCountriesNames() {
        // Names are added in list order, so index i of the result names the country returned by
        // get(i).
        ArrayList<String> result = new ArrayList<>();
        for (Country c : mCountries) {
            result.add(c.getName());
        }
        return result;
    }

    @Nullable
    public Country getCountryByName(@Nullable String name) {
        // Linear scan that stops at the first match; returns null when name is null, no name
        // matches, or the list is empty.
        Country result = null;
        for (int i = 0; i < mCountries.size() && result == null; i++) {
            Country c = mCountries.get(i);
            if (c.getName().equals(name)) {
                result = c;
            }
        }
        return result;
    }

    @Nullable
    public Country getCountryByPreferredCode() {
        Country result = null;
        for (int i = 0; i < mCountries.size() && result == null; i++) {
            Country c = mCountries.get(i);
            if (c.getCode().equals(mDetectedCode)) {
                result = c;
            }
        }
        return result;
    }

    @NonNull
    public String getPreferredCountryPrefix()   {
        // The lookup runs twice, once for the null check and once for the prefix. Example: if the
        // matched country's getPrefix() returns "44", the result is "+44"; with no match the
        // default prefix is returned as it is.
        return getCountryByPreferredCode() == null ? DEFAULT_COUNTRY_PREFIX : "+" + getCountryByPreferredCode().getPrefix();
    }

    public Country get(int index) {
        return mCountries.get(index);
    }

    public Country getFirst() {
        // Throws IndexOutOfBoundsException when the list is empty, so callers should check isEmpty
        // first.
        return mCountries.get(0);
    }

    public int size() {
        return mCountries.size();
    }

    public boolean isEmpty() {
        return this.mCountries.isEmpty();
    }

    public void fetchUserMobileData(@Nullable String token) {
        // Uses the fixed URL, not the base class fetch, and passes the token straight to
        // setHeader. The retry policy gets the 20000 ms timeout, 3 retries and 1.2 backoff.
        // Results arrive later on the two listeners below.
        String url = MOBILE_DATA_SERVICE_URL;
        CydazaJsonRequest mobileDataRequest = new CydazaJsonRequest(Request.Method.GET, url, null,
                onFetchMobileDataSuccessListener(), onFetchMobileDataErrorListener());
        mobileDataRequest.setHeader("X-Auth-Token", token);
        mobileDataRequest.setRetryPolicy(new CustomRetryPolicy(FETCH_TIMEOUT_MS, FETCH_MAX_NUM_RETRIES, FETCH_BACKOFF_MULTIPLIER));
        CydazaApplication.getInstance().addToRequestQueue(mobileDataRequest);
    }

    private Response.Listener<JSONObject> onFetchMobileDataSuccessListener() {
        return new Response.Listener<JSONObject>() {
            /**
             * Parses the detected user country code, the preferred countries and the list of
             * phone codes from the json response.
             */
            @Override
            public void onResponse(JSONObject response) {
                // The reads run in this order, before any field is changed. If a key is missing,
                // nothing is replaced and an error event is posted.
                try {
                    String detectedCode = response.getString("detected_code");
                    JSONArray preferredCountries = response.getJSONArray("preferred_countries");
                    JSONArray phoneCodes = response.getJSONArray("phone_codes");
                    mDetectedCode = detectedCode;
                    mPreferredCountries = preferredCountries;
                    updateFromJson(phoneCodes);
                } catch (JSONException e) {
                    Timber.e(e, "Error parsing json response");
                    notifyFetchError();
                }
            }
        };
    }

    public Response.ErrorListener onFetchMobileDataErrorListener() {
        // Every network or server error posts a failed CountryCollectionEvent; authentication
        // failures get no separate handling here.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Timber.e(error, "Error fetching mobile data from server");
                notifyFetchError();
            }
        };
    }

    @Override
    protected void updateFromJson(JSONArray json_array) {
        // The list is cleared before parsing, so a malformed entry leaves only the countries
        // parsed before it. Because the call sits in finally, notifyFetchResult runs once per call
        // with the error flag, whether or not parsing failed.
        boolean error = false;
        try {
            mCountries.clear();
            for (int i = 0; i < json_array.length(); i++) {
                mCountries.add(new Country(json_array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Timber.e(e,"Error parsing json ");
            error = true;
        } finally {
            notifyFetchResult(error);
        }
    }

    @Override
    protected Response.ErrorListener onFetchErrorListener() {
        // Errors are handled in onFetchMobileDataErrorListener
        return null;
    }

    @Override
    protected void notifyFetchSuccess() {
        CountryCollectionEvent event = new CountryCollectionEvent(true);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void notifyFetchError() {
        CountryCollectionEvent event = new CountryCollectionEvent(false);
        EventBus.getDefault().post(event);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the detected code and then the countries; the Parcel constructor must read them
        // back in this same order.
        dest.writeString(mDetectedCode);
        dest.writeTypedList(mCountries);
    }

    private CountryCollection(Parcel in) {
        // this() runs first so the URL is set, then the fields are read back in write order, with
        // the countries going into the empty list created by the field initializer.
        this();
        mDetectedCode = in.readString();
        in.readTypedList(mCountries, Country.CREATOR);
    }
}
