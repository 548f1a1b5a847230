package com.solvidor.clientlibrary;

import java.util.Map;

/**
 * One GET request for {@link VGCellularRequestClient}: the url, extra headers, query parameters
 * and the longest time, in seconds, the request may take.
 */
public final class VGCellularRequestParameters {
    public final String url;
    public final Map<String, String> headers;
    public final Map<String, String> queryParameters;
    public final int timeoutSeconds;

    public VGCellularRequestParameters(String url, Map<String, String> headers,
                                       Map<String, String> queryParameters, int timeoutSeconds) {
        this.url = url;
        this.headers = headers;
        this.queryParameters = queryParameters;
        this.timeoutSeconds = timeoutSeconds;
    }
}
