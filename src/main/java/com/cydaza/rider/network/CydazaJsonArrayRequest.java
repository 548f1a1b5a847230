/*
 * A Volley JsonArrayRequest that attaches a fixed set of JSON, user-agent, locale and device
 * headers to the request and lets callers add more before it is sent. The header map is built once
 * in the constructor and returned as-is by getHeaders, so every setHeader call changes what goes
 * out. Responses with no Content-Type get a UTF-8 JSON one before the parent class decodes the
 * body.
 */
package com.cydaza.rider.network;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.util.Installation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

/**
 * JSON Request used to get multiple objects from a REST API
 */
public class CydazaJsonArrayRequest extends JsonArrayRequest {

    private static final String PROTOCOL_CONTENT_TYPE = "application/json";
    private static final String DEFAULT_CONTENT_TYPE = "application/json; charset=UTF-8";
    private static final String PROTOCOL_ACCEPT = "application/json";
    private Request.Priority mPriority;
    /**
     * Replaced in the constructor by the map from getCommonHeaders; this initial map only exists
     * until then.
     */
    private Map<String, String> mHeaders = new HashMap<>();

    public CydazaJsonArrayRequest(String url, Response.Listener<JSONArray> listener,
            Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.mHeaders = getCommonHeaders();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders;
    }

    /**
     * Sets a value to a given header
     *
     * @param content The header name
     * @param value   the header value
     */
    public void setHeader(final String content, final String value) {
        // Null or empty values are skipped, so passing one neither sends a blank header nor clears
        // a header already set.
        if (!TextUtils.isEmpty(value)) {
            mHeaders.put(content, value);
        }
    }

    private Map<String, String> getCommonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", PROTOCOL_CONTENT_TYPE);
        headers.put("Accept", PROTOCOL_ACCEPT);
        headers.put("User-agent", CydazaApplication.getUserAgent());
        final String languageSymbol = Locale.getDefault().getLanguage();
        final String countrySymbol = Locale.getDefault().getCountry();
        List<String> languageParts = new ArrayList<>();
        if (!TextUtils.isEmpty(languageSymbol)) {
            languageParts.add(languageSymbol);
        }
        if (!TextUtils.isEmpty(countrySymbol)) {
            languageParts.add(countrySymbol);
        }
        // Joins only the non-empty parts with a hyphen: language "es" and country "GT" give
        // "es-GT", language alone gives "es", and both empty give "".
        final String value = TextUtils.join("-", languageParts);
        headers.put("Accept-Language", value);
        // Identifies the installation through Installation.id, read from the application context.
        headers.put("X-Device-UUID", Installation.id(CydazaApplication.getAppContext()));
        return headers;
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        // HttpHeaderParser takes the charset from Content-Type and falls back to ISO-8859-1
        // without one, so adding a UTF-8 type here makes non-ASCII text decode as UTF-8.
        if (response.headers.get("Content-Type") == null) {
            response.headers.put("Content-Type", DEFAULT_CONTENT_TYPE);
        }
        return super.parseNetworkResponse(response);
    }
}
