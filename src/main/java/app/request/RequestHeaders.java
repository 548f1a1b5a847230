/*
 * Builds HTTP header maps for two kinds of request and merges two JSON objects. Each header method
 * returns a new LinkedHashMap, so iteration keeps insertion order and changes to one map do not
 * reach another. Header names come from decoded strings, and each value is a list of media-type
 * strings.
 */
package app.request;

import atd.http.ContentTypes;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import atd.util.StringDecoder;

public final class RequestHeaders {
    /**
     * The first header holds the JOSE media type with the default charset as a single value; the
     * second lists the JOSE media type and then the JSON one, in that order.
     */
    public static Map<String, List<String>> getJsonHeaders() {
        final Map<String, List<String>> jsonHeaders = new LinkedHashMap<>();
        jsonHeaders.put(StringDecoder.decode(-19535898872887L), Arrays.asList(ContentTypes.ContentType.APPLICATION_JOSE
                .withCharset(com.adyen.threeds2.internal.Charsets.DEFAULT).toHeaderValue()));
        jsonHeaders.put(StringDecoder.decode(-19591733447735L), Arrays.asList(ContentTypes.ContentType.APPLICATION_JOSE
                        .getMimeType(),
                ContentTypes.ContentType.APPLICATION_JSON.getMimeType()));
        return jsonHeaders;
    }

    /**
     * Same layout as getJsonHeaders, but using only the JSON media type: with the charset in the
     * first header and alone in the second.
     */
    public static Map<String, List<String>> getFormHeaders() {
        final Map<String, List<String>> jsonHeaders = new LinkedHashMap<>();
        jsonHeaders.put(StringDecoder.decode(-19449999526967L), Arrays.asList(ContentTypes.ContentType.APPLICATION_JSON
                .withCharset(com.adyen.threeds2.internal.Charsets.DEFAULT).toHeaderValue()));
        jsonHeaders.put(StringDecoder.decode(-19505834101815L), Arrays.asList(ContentTypes.ContentType.APPLICATION_JSON.getMimeType()));
        return jsonHeaders;
    }

    /**
     * Copies every top-level entry of j1 and then of j2 into a new object, so on a shared key the
     * j2 value wins because put replaces it. Nested values are the same instances, not copies.
     * Example: {a:1,b:2} merged with {b:3} gives {a:1,b:3}.
     */
    public static org.json.JSONObject mergeJson(final org.json.JSONObject j1, final org.json.JSONObject j2) throws JSONException {
        final org.json.JSONObject merged = new org.json.JSONObject();
        final Iterator<String> keys1 = j1.keys();
        String key;
        while (keys1.hasNext()) {
            key = keys1.next();
            merged.put(key, j1.get(key));
        }
        final Iterator<String> keys2 = j2.keys();
        while (keys2.hasNext()) {
            key = keys2.next();
            merged.put(key, j2.get(key));
        }
        return merged;
    }
}
