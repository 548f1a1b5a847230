/*
 * Fetches the charge codes through the base class fetch with this tag and URL and keeps them in a
 * list. Each response replaces the list, skipping entries that fail to parse. On success the
 * collection itself is posted on the default EventBus. Request errors are logged and, for
 * authentication failures only, broadcast.
 */
package com.cydaza.rider.collections;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.io.ChargeCode;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

public class ChargeCodeCollection extends Collection {

    private static final String TAG = "ChargeCodeCol";
    private static final String URL = "https://cydaza.com/api/journey/charge_code";

    private List<ChargeCode> mChargeCodes = new ArrayList<>();

    public ChargeCodeCollection() {
        setTag(TAG);
        setUrl(URL);
    }

    @Override
    protected void updateFromJson(final JSONArray json) {
        mChargeCodes.clear();
        // Each element is parsed in its own try, so one bad entry is skipped and the rest are
        // kept; the fetch is always reported as successful.
        for (int i = 0; i < json.length(); i++) {
            try {
                mChargeCodes.add(new ChargeCode(json.getJSONObject(i)));
            } catch (JSONException e) {
                Timber.e(e, "Error parsing json");
            }
        }
        notifyFetchResult(false);
    }

    @Override
    protected Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                Timber.e(error, "Error getting charge codes from server.");
                // Errors other than authentication failures are only logged, since
                // notifyFetchError is empty.
                if (error instanceof AuthFailureError) {
                    notifyAuthError();
                }
            }
        };
    }

    @Override
    protected void notifyFetchSuccess() {
        // Posts the collection object itself, so subscribers receive a ChargeCodeCollection and
        // read its state.
        EventBus.getDefault().post(this);
    }

    @Override
    protected void notifyFetchError() {

    }
}
