/*
 * Base for server-backed lists fetched as JSON arrays. A subclass sets its URL and optionally a
 * tag, then fetch sends an uncached, tagged request with auth and optional push-token headers. The
 * success listener passes the array to the subclass's updateFromJson, which is expected to call
 * notifyFetchResult so that the subclass's success or error hook runs. Errors go to the listener
 * from onFetchErrorListener. cancelFetch cancels queued requests by the same tag.
 */
package com.cydaza.rider.collections;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.network.CydazaJsonArrayRequest;
import com.cydaza.rider.network.CustomRetryPolicy;

import org.json.JSONArray;

public abstract class Collection {
    private static final int MAX_NUM_RETRIES = 0;
    private static final float BACKOFF_MULTIPLIER = 1f;
    /**
     * Differs from Volley's 2500 ms default, so addToRequestQueue keeps this 20-second, no-retry
     * policy.
     */
    private static final int TIMEOUT_MS = 20000;
    private String mTag;
    private String mUrl;

    protected void notifyAuthError() {
        // Sent locally through CydazaApplication.sendBroadcastIntent, so only
        // LocalBroadcastManager receivers of "user:auth:error" see it.
        CydazaApplication.sendBroadcastIntent(new Intent("user:auth:error"));
    }

    protected void setUrl(String url) {
        mUrl = url;
    }

    protected void setTag(String tag) {
        mTag = tag;
    }

    protected abstract void updateFromJson(JSONArray json);

    protected abstract Response.ErrorListener onFetchErrorListener();

    protected abstract void notifyFetchSuccess();

    protected abstract void notifyFetchError();

    public String getTag() {
        return mTag;
    }

    public void fetch(final String onelineToken, final String gcmRegToken) {
        CydazaJsonArrayRequest request = new CydazaJsonArrayRequest(
                mUrl,
                onFetchSuccessListener(),
                onFetchErrorListener());
        // The push token header is added only when a token is given, with a "gcm=" prefix.
        if (!TextUtils.isEmpty(gcmRegToken)) {
            request.setHeader("X-Cydaza-Push-Token", "gcm=" + gcmRegToken);
        }
        request.setHeader("X-Auth-Token", onelineToken);
        // Caching is turned off so each fetch reaches the server.
        request.setShouldCache(false);
        request.setRetryPolicy(new CustomRetryPolicy(TIMEOUT_MS, MAX_NUM_RETRIES, BACKOFF_MULTIPLIER));
        // Without a tag the request is queued under the application's default tag; cancelFetch
        // then passes a null tag, which cancelPendingRequests ignores.
        if (TextUtils.isEmpty(getTag())) {
            CydazaApplication.getInstance().addToRequestQueue(request);
        } else {
            CydazaApplication.getInstance().addToRequestQueue(request, getTag());
        }
    }

    protected Response.Listener<JSONArray> onFetchSuccessListener() {
        return new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(final JSONArray json) {
                updateFromJson(json);
            }
        };
    }

    /**
     * Subclasses call this after parsing to route to their own success or error hook.
     */
    protected void notifyFetchResult(final boolean error) {
        if (error) {
            notifyFetchError();
        } else {
            notifyFetchSuccess();
        }
    }

    public void cancelFetch() {
        CydazaApplication.getInstance().cancelPendingRequests(getTag());
    }
}
