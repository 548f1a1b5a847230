/*
 * A generic Volley request that maps a JSON response onto an instance of a given class with Gson.
 * Each request starts from the common JSON, user-agent, locale and device headers, and caller
 * headers are merged over them. The POST constructor also carries a string body, which getBody
 * encodes as UTF-8. Responses are decoded with their declared charset and parsed by a default Gson
 * instance; decoding and syntax failures become ParseError, and network errors whose message
 * contains "challenges" are reported as AuthFailureError. Successful results go straight to the
 * listener passed in.
 */
package com.cydaza.rider.network;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.util.Installation;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * Base request used for JSON mapping
 */
public class GsonRequest<T> extends Request<T> {
    private final Gson mGson;
    private final Map<String, String> mHeaders;
    private final Response.Listener<T> mListener;
    /**
     * The class Gson instantiates from the response body; it has to match the listener's type T.
     */
    private Class<T> mClass;
    private String mRequestBody;
    private static final String PROTOCOL_CONTENT_TYPE = "application/json";
    private static final String PROTOCOL_ACCEPT = "application/json";
    private static final String PROTOCOL_CHARSET = "utf-8";

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // This constructor leaves mRequestBody null, so it sends no body whatever method is given.
        super(method, url, errorListener);
        GsonBuilder gsonBuilder = new GsonBuilder();
        mGson = gsonBuilder.create();
        mClass = clazz;
        mListener = listener;
        mHeaders = getCommonHeaders();
        // Caller headers are applied after the common ones, so a duplicate name wins, e.g. a
        // passed "Accept-Language" replaces the locale-derived value.
        if (headers != null) {
            mHeaders.putAll(headers);
        }
    }

    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers, String requestBody,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Always POST, with the given string sent as the body.
        super(Method.POST, url, errorListener);


        GsonBuilder gsonBuilder = new GsonBuilder();
        mGson = gsonBuilder.create();
        mListener = listener;
        mClass = clazz;
        mRequestBody = requestBody;
        mHeaders = getCommonHeaders();
        if (headers != null) {
            mHeaders.putAll(headers);
        }
    }

    private Map<String, String> getCommonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", PROTOCOL_CONTENT_TYPE);
        headers.put("Accept", PROTOCOL_ACCEPT);
        headers.put("User-agent", CydazaApplication.getUserAgent());
        List<String> languageParts = new ArrayList<>();
        final String languageSymbol = Locale.getDefault().getLanguage();
        final String countrySymbol = Locale.getDefault().getCountry();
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
        return mHeaders == null ? super.getHeaders() : mHeaders;
    }

    @Override
    public String getBodyContentType() {
        // Overrides Volley's default form-encoded content type, since the body is JSON text.
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // A null body means no payload is sent; UTF-8 is a charset every Java runtime must
            // support.
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            return null;
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {

            // Decoded with the response's charset, falling back to Volley's ISO-8859-1 default
            // when Content-Type names none.
            String json = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));
            // For an empty body Gson returns null, which is then delivered as a successful null
            // result.
            return Response.success(
                    mGson.fromJson(json, mClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        Timber.e("VolleyError %s", volleyError);
        // Matching is a plain substring test on the message; the new AuthFailureError keeps the
        // original network response for the error listener.
        if (volleyError.getMessage() != null && volleyError.getMessage().contains("challenges")) {
            return new AuthFailureError(volleyError.networkResponse);
        } else {
            return super.parseNetworkError(volleyError);
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this only for successful requests; mListener is dereferenced without a
        // check, so it must be non-null.
        mListener.onResponse(response);
    }

}
