/*
 * Lists voucher claims and submits a new claim, posting each outcome on the default EventBus.
 * fetch() queues an array request under the fetch_voucher tag with the auth header, the push-token
 * header when present, and a 20 000 ms timeout with a zero retry count. Its response becomes a
 * Voucher list in a VoucherEvent, with an empty list on failure. redeemVoucher sends the voucher's
 * JSON through a GsonRequest typed to Voucher and reports the result as an AddVoucherEvent.
 */
package com.cydaza.rider.datasource.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.errors.ApiFetchError;
import com.cydaza.rider.io.errors.VoucherError;
import com.cydaza.rider.io.events.AddVoucherEvent;
import com.cydaza.rider.io.events.VoucherEvent;
import com.cydaza.rider.io.promotions.Voucher;
import com.cydaza.rider.network.CydazaJsonArrayRequest;
import com.cydaza.rider.network.CustomRetryPolicy;
import com.cydaza.rider.network.GsonRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * This API is for fetching, sending vouchers to the backend
 */
public class VoucherApi {

    /**
     * Queue tag shared by fetch and cancelFetch, so cancelling drops only voucher-list fetches.
     */
    private static final String TAG = "fetch_voucher";

    private static final float BACKOFF_MULTIPLIER = 1f;
    private static final int MAX_NUM_RETRIES = 0;
    private static final int TIMEOUT_MS = 20 * 1000; // Apparently this is in MILLISECONDS
    private static final String FETCH_URL = "https://rides.example/api/voucher_claims";
    private static final String CLAIM_URL = "https://rides.example/api/voucher_claim/";

    private String mAuthToken;
    private String mGcmToken;

    public VoucherApi(String authToken, String gcmToken) {
        mAuthToken = authToken;
        mGcmToken = gcmToken;
    }

    public void fetch() {
        CydazaJsonArrayRequest request = new CydazaJsonArrayRequest(FETCH_URL,
                onFetchSuccessListener(), onFetchErrorListener());
        if (!TextUtils.isEmpty(mGcmToken)) {
            request.setHeader("X-Cydaza-Push-Token", "gcm=" + mGcmToken);
        }
        request.setHeader("X-Auth-Token", mAuthToken);
        request.setRetryPolicy(
                new CustomRetryPolicy(TIMEOUT_MS, MAX_NUM_RETRIES, BACKOFF_MULTIPLIER));
        CydazaApplication.getInstance().addToRequestQueue(request, TAG);
    }

    private Response.Listener<JSONArray> onFetchSuccessListener() {
        return new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                List<Voucher> vouchers = parseVoucherResponse(response);
                notifyVoucherFetchResult(vouchers, null);
            }
        };
    }

    private Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A fresh empty list, so subscribers get a non-null list even on failure.
                notifyVoucherFetchResult(new ArrayList<Voucher>(), error);
            }
        };
    }

    /**
     * Parses elements in order. On the first JSONException parsing stops and the vouchers read so
     * far are returned, so one bad element truncates the list instead of raising an error event.
     */
    private List<Voucher> parseVoucherResponse(JSONArray jsonArray) {
        List<Voucher> vouchers = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Voucher voucher = new Voucher(jsonObject);
                vouchers.add(voucher);
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing voucher response");
        }
        return vouchers;
    }

    private void notifyVoucherFetchResult(List<Voucher> vouchers, VolleyError error) {
        // On success error is null, so the event still carries an ApiFetchError that wraps null.
        VoucherEvent event = new VoucherEvent(vouchers, new ApiFetchError(error));
        EventBus.getDefault().post(event);
    }

    public void cancelFetch() {
        CydazaApplication.getInstance().cancelPendingRequests(TAG);
    }

    /**
     * Send a voucher to the backend for validation
     *
     * @param voucherClaim A voucherClaim to claim
     */
    public void redeemVoucher(@NonNull Voucher voucherClaim) {
        // A claim sends only the auth header, with no push-token header, no retry policy set here
        // and no queue tag, so cancelFetch does not cancel it.
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Auth-token", mAuthToken);
        // voucherClaim.asJson() is the request body, and Voucher.class is the type GsonRequest is
        // given for the response.
        GsonRequest<Voucher> request = new GsonRequest<>(CLAIM_URL, Voucher.class, headers,
                voucherClaim.asJson(), onRedeemVoucherSuccess(), onRedeemVoucherError());
        request.setShouldCache(false);
        CydazaApplication.getInstance().addToRequestQueue(request);
    }

    private Response.Listener<Voucher> onRedeemVoucherSuccess() {
        return new Response.Listener<Voucher>() {
            @Override
            public void onResponse(Voucher voucherAccepted) {
                EventBus.getDefault().post(new AddVoucherEvent(voucherAccepted));
            }
        };
    }

    private Response.ErrorListener onRedeemVoucherError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VoucherError voucherError = new VoucherError(error);
                // A failed claim posts a null voucher together with a VoucherError, using the
                // two-argument AddVoucherEvent constructor.
                EventBus.getDefault().post(new AddVoucherEvent(null, voucherError));
            }
        };
    }
}
