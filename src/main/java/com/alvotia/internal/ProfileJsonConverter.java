/*
 * Maps a RequestInfo to a JSONObject and back, using four key names decoded through PayloadCipher
 * at class load. toJson writes only non-null fields, and fromJson turns each absent key back into
 * null, so null fields round-trip as null.
 */
package com.alvotia.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileJsonConverter {
   public static final String KEY_PRIMARY = PayloadCipher.decodeString(new byte[]{});
   public static final String KEY_SECONDARY = PayloadCipher.decodeString(new byte[]{});
   public static final String KEY_PARAMS = PayloadCipher.decodeString(new byte[]{});
   public static final String KEY_EXTRA = PayloadCipher.decodeString(new byte[]{});

   public static JSONObject toJson(RequestInfo info) throws JSONException {
      JSONObject json = new JSONObject();
      String name = info.getName();
      if (name != null) {
         json.put(KEY_PRIMARY, name);
      }

      String value = info.getValue();
      if (value != null) {
         json.put(KEY_SECONDARY, value);
      }

      // Headers become a nested object. JSONObject.put drops any entry whose value is null, so
      // such entries do not come back.
      if (info.getHeaders() != null) {
         JSONObject params = new JSONObject();
         for (Map.Entry<String, String> entry : info.getHeaders().entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue();
            params.put(k, v);
         }

         json.put(KEY_PARAMS, params);
      }

      String token = info.getToken();
      if (token != null) {
         json.put(KEY_EXTRA, token);
      }

      return json;
   }

   public static RequestInfo fromJson(JSONObject json) throws JSONException {
      // isNull is true for a missing key and for JSON null alike, so either gives null instead of
      // an exception.
      String name = !json.isNull(KEY_PRIMARY) ? json.getString(KEY_PRIMARY) : null;
      String value = !json.isNull(KEY_SECONDARY) ? json.getString(KEY_SECONDARY) : null;
      Map<String, String> headers;
      if (!json.isNull(KEY_PARAMS)) {
         // LinkedHashMap keeps the iteration order of the nested object's keys.
         headers = new LinkedHashMap<>();
         JSONObject params = json.getJSONObject(KEY_PARAMS);
         Iterator<String> keys = params.keys();

         while (keys.hasNext()) {
            String k = keys.next();
            // getString coerces non-string values, e.g. the number 5 becomes "5".
            String v = params.getString(k);
            headers.put(k, v);
         }
      } else {
         headers = null;
      }

      String token = !json.isNull(KEY_EXTRA) ? json.getString(KEY_EXTRA) : null;
      return new RequestInfo(name, value, headers, token);
   }
}
