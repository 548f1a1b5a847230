/*
 * Builds a GET URL from a VGCellularRequestParameters and sends it with HttpURLConnection. It
 * returns the status, plus any JSON-object body, in a JSONObject. Instances come only from
 * initializeSdk, which does not keep the context it is given. startCellularGetRequest does the
 * whole request on the calling thread, since getResponseCode blocks, and read drains whichever
 * stream the status picks.
 */
package com.solvidor.clientlibrary;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Makes a GET request and answers with a JSON object holding "http_status" and, when the answer
 * body is a JSON object, "response_body". The request goes over the device's default network.
 */
public final class VGCellularRequestClient {
    private VGCellularRequestClient() {
    }

    public static VGCellularRequestClient initializeSdk(Context context) {
        return new VGCellularRequestClient();
    }

    public JSONObject startCellularGetRequest(VGCellularRequestParameters parameters, boolean debug)
            throws IOException, JSONException {
        // Uri.Builder encodes the query parameters and appends them after any the url already has.
        // A null queryParameters map throws.
        Uri.Builder uri = Uri.parse(parameters.url).buildUpon();
        for (Map.Entry<String, String> query : parameters.queryParameters.entrySet()) {
            uri.appendQueryParameter(query.getKey(), query.getValue());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
        try {
            connection.setRequestMethod("GET");
            // timeoutSeconds becomes milliseconds for both timeouts, so 10 gives 10000 ms each. A
            // value of 0 means HttpURLConnection waits without limit.
            connection.setConnectTimeout(parameters.timeoutSeconds * 1000);
            connection.setReadTimeout(parameters.timeoutSeconds * 1000);
            for (Map.Entry<String, String> header : parameters.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int status = connection.getResponseCode();
            // For statuses of 400 and up the body is on the error stream, and getInputStream would
            // throw. getErrorStream can return null, which gives an empty body.
            InputStream stream = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = stream == null ? "" : read(stream);
            JSONObject result = new JSONObject();
            result.put("http_status", status);
            String trimmed = body.trim();
            // Only a body starting with "{" is parsed, so an array or plain text leaves
            // response_body out. A body that starts with "{" but is not valid JSON throws
            // JSONException.
            if (trimmed.startsWith("{")) {
                result.put("response_body", new JSONObject(trimmed));
            }
            return result;
        } finally {
            // The connection is released whether the request returns or throws.
            connection.disconnect();
        }
    }

    private static String read(InputStream stream) throws IOException {
        // try-with-resources closes the stream it was handed, so the caller need not.
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The bytes are decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        }
    }
}
