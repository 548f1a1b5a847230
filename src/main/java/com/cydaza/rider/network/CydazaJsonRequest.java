/*
 * A Volley JsonObjectRequest for single JSON objects that sends the same common headers as the
 * other requests here, with caller-set priority and extra headers. Headers are built once in the
 * constructor and setHeader adds to that map. parseNetworkResponse turns a missing or empty body
 * into an empty object and then stores the response's Link header under the "link" key, so
 * listeners read it from the same object as the payload. Decoding or JSON failures reach the error
 * listener as ParseError.
 */
package com.cydaza.rider.network;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.util.Installation;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic JSON request used to get a single object from a REST API
 */
public class CydazaJsonRequest extends JsonObjectRequest {

    private Request.Priority mPriority;
    private Map<String, String> mHeaders = new HashMap<>();
    private static final String PROTOCOL_CONTENT_TYPE = "application/json";
    private static final String PROTOCOL_ACCEPT = "application/json";

    /**
     * Takes the HTTP method explicitly; the other constructor leaves the choice to
     * JsonObjectRequest, which uses GET when jsonRequest is null and POST otherwise.
     */
    public CydazaJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.mHeaders = getCommonHeaders();
    }

    public CydazaJsonRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        this.mHeaders = getCommonHeaders();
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
        final String value = TextUtils.join("-", languageParts);
        headers.put("Accept-Language", value);
        headers.put("X-Device-UUID", Installation.id(CydazaApplication.getAppContext()));
        return headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders;
    }

    @Override
    public Request.Priority getPriority() {
        // With no priority set, the request reports NORMAL.
        return mPriority != null ? mPriority : Request.Priority.NORMAL;
    }

    /**
     * Sets a new request priority
     * @param priority the priority
     */
    public void setPriority(final Request.Priority priority) {
        mPriority = priority;
    }

    /**
     * Sets a value to a given header
     * @param header The header name
     * @param value the header value
     */
    public void setHeader(final String header, final String value) {
        // Null or empty values are skipped, so they never overwrite a header already in the map.
        if(!TextUtils.isEmpty(value)) {
            mHeaders.put(header, value);
        }
    }

    @Override
    public String getBodyContentType() {
        // Drops the charset suffix the parent class would add, so the body is labelled plain
        // "application/json".
        return "application/json";
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // May be null when the server sends no Link header; JSONObject.put with a null value
        // removes the key, so "link" is then absent.
        String linkHeader = response.headers.get("Link");
        Response<JSONObject> netResponse;
        try {
            String jsonString;
            JSONObject myJson;
            if (response.data != null) {
                // Decoded with the charset from Content-Type; without one Volley falls back to
                // ISO-8859-1.
                jsonString =
                        new String(response.data,
                                HttpHeaderParser.parseCharset(response.headers));

                // new JSONObject("") would throw, so an empty body becomes {} instead of a
                // ParseError.
                if (!jsonString.isEmpty()) {
                    myJson = new JSONObject(jsonString);
                } else {
                    myJson = new JSONObject();
                }
            } else{
                myJson = new JSONObject();
            }
            // Set after parsing, so it overwrites any "link" key the body already had; an empty
            // body with a Link header yields an object holding only "link".
            myJson.put("link", linkHeader);

            netResponse = Response.success(myJson,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failure types end up as ParseError, which Volley routes to the error listener
            // instead of the response listener.
            netResponse = Response.error(new ParseError(e));
        } catch (JSONException je) {
            netResponse = Response.error(new ParseError(je));
        }
        return netResponse;
    }
}
