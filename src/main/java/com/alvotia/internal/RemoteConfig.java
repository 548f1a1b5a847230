/*
 * Wraps a JSON object in an AtomicReference and offers typed getters that return the caller's
 * default when a key is absent or unusable. Each getter reads the reference once, so a single call
 * works on one consistent object.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfig {
    public final AtomicReference<JSONObject> config;

    public RemoteConfig(JSONObject initialConfig) {
        // Initialize with provided config or empty json
        JSONObject safeConfig = initialConfig != null ? initialConfig : new JSONObject();
        this.config = new AtomicReference<>(safeConfig);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return config.get().optBoolean(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        return config.get().optLong(key, defaultValue);
    }

    /**
     * The argument order here is default first, then key, unlike the other getters.
     */
    public final int getInt(int defaultValue, String key) {
        return config.get().optInt(key, defaultValue);
    }

    public final List<String> getStringList(String key, List<String> defaultValue) {
        JSONArray jsonArray = config.get().optJSONArray(key);
        // When the key is missing or its value is not an array, the caller's own default list is
        // returned.
        if (jsonArray == null) {
            return defaultValue;
        }

        List<String> result = new ArrayList<>();
        try {
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                // Elements are read as strings and empty ones are dropped, so ["a","","b"] yields
                // [a, b].
                String item = jsonArray.getString(i);
                if (item.length() > 0) {
                    result.add(item);
                }
            }
        } catch (JSONException e) {
            // An element that fails to read discards the partial result, and the default is
            // returned instead.
            return defaultValue;
        }
        return result;
    }

    public final List getLongList(String key, ArrayList defaultValue) {
        JSONArray jsonArray = config.get().optJSONArray(key);
        if (jsonArray == null) {
            return defaultValue;
        }

        List<Long> result = new ArrayList<>();
        try {
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                // A value that cannot be read as a long throws, and the whole list then falls back
                // to the default, just as in the string case.
                long item = jsonArray.getLong(i);
                result.add(item);
            }
        } catch (JSONException e) {
            return defaultValue;
        }
        return result;
    }
}
