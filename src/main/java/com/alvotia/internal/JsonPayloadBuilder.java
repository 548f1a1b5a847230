/*
 * Turns a SnapshotState into one JSONObject. Each of the seven sections is written only when its
 * field on the state is non-null, so missing data leaves its key out instead of writing a JSON
 * null. Inside a section, required fields are always written, and optional boxed fields are added
 * only when they are set. Nested values are converted by ProfileJsonConverter and JsonConverter3.
 * Every key name comes from static constants resolved when their classes load.
 */
package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonPayloadBuilder {

    /**
     * These top-level key names are computed once, during class initialization. If any of them
     * throws, the class fails to initialize and every later use of it fails.
     */
    public static final String KEY_DEVICE_INFO = PayloadCipher.decodeToString(new byte[] {});
    public static final String KEY_SESSION = PayloadCipher.decodeToString(new byte[] {});
    public static final String KEY_EVENTS = PayloadCipher.decodeToString(new byte[] {});
    public static final String KEY_ERRORS = PayloadCipher.decodeToString(new byte[] {});
    public static final String KEY_LOCATIONS = PayloadCipher.decodeToString(new byte[] {});
    public static final String KEY_SENSORS = PayloadCipher.decodeToString(new byte[] {});
    public static final String KEY_TRACE_ID = PayloadCipher.decodeToString(new byte[] {});

    public static JSONObject toJson(SnapshotState state) {
        // A new root is built on each call, so the state is only read and no result is shared
        // between calls.
        JSONObject root = new JSONObject();

        RequestInfo dev = state.header;
        // The device section is converted as a whole by ProfileJsonConverter.
        if (dev != null) {
            root.put(KEY_DEVICE_INFO, ProfileJsonConverter.toJson(dev));
        }

        GeoPoint loc = state.meta;
        if (loc != null) {
            String outerLatKey = KEY_SESSION;
            String latitudeKey = HeaderKeys2.keyOne;
            JSONObject object = new JSONObject();
            // Latitude and longitude are always written. The timestamp is written only when the
            // boxed Long is set.
            object.put(HeaderKeys2.keyOne, loc.latitude);
            object.put(HeaderKeys2.keyTwo, loc.longitude);
            Long timestamp = loc.timestamp;
            if (timestamp != null) {
                object.put(HeaderKeys2.keyThree, timestamp.longValue());
            }
            root.put(outerLatKey, object);
        }

        if (state.items != null) {
            JSONArray array = new JSONArray();
            // Each item becomes an object holding its name and its payload as converted by
            // JsonConverter3. An empty list still writes an empty array, while a null list writes
            // nothing.
            for (NamedValue2 event : state.items) {
                String nameKey = ObfuscatedStringsA.primaryText;
                JSONObject payloadObj = new JSONObject();
                payloadObj.put(ObfuscatedStringsA.primaryText, event.name);

                String syncKey = ObfuscatedStringsA.secondaryText;
                String paramsKey = JsonConverter3.latitudeKey;
                payloadObj.put(syncKey, JsonConverter3.toJson(event.payload));
                array.put(payloadObj);
            }
            root.put(KEY_EVENTS, array);
        }

        Measurement signal = state.stats;
        if (signal != null) {
            String scoreCardKey = KEY_ERRORS;
            String scoreKey = KeysB.keyOne;
            JSONObject scoreCardObj = new JSONObject();
            // The score is required. Label, count and ratio are each optional and added only when
            // non-null.
            scoreCardObj.put(KeysB.keyOne, signal.score);

            String retryKey = signal.label;
            if (retryKey != null) {
                scoreCardObj.put(KeysB.keyTwo, retryKey);
            }

            Integer scoreNum = signal.count;
            if (scoreNum != null) {
                scoreCardObj.put(KeysB.keyThree, scoreNum.intValue());
            }

            Double fraudScore = signal.ratio;
            if (fraudScore != null) {
                // A NaN or infinite double makes JSONObject.put throw JSONException, which ends
                // the whole toJson call. The same applies to the other double fields below.
                scoreCardObj.put(KeysB.keyFour, fraudScore.doubleValue());
            }
            root.put(scoreCardKey, scoreCardObj);
        }

        if (state.entries != null) {
            JSONArray configsArr = new JSONArray();
            // Each entry always gets its label. The primary and secondary credential objects are
            // built the same way: client id and secret are always present, and scope and redirect
            // URI appear only when set.
            for (EventRecord2 cfg : state.entries) {
                String nameKey = ConfigKeys2.labelKey;
                JSONObject item = new JSONObject();
                item.put(ConfigKeys2.labelKey, cfg.label);

                OAuthCredentials auth1 = cfg.primary;
                if (auth1 != null) {
                    String authKey = ConfigKeys2.primaryKey;
                    String clientIdKey = JsonFieldsParser.firstKey;
                    JSONObject auth = new JSONObject();
                    auth.put(JsonFieldsParser.firstKey, auth1.clientId);
                    auth.put(JsonFieldsParser.secondKey, auth1.clientSecret);
                    String scopeStr = auth1.scope;
                    if (scopeStr != null) {
                        auth.put(JsonFieldsParser.thirdKey, scopeStr);
                    }
                    String redirect = auth1.redirectUri;
                    if (redirect != null) {
                        auth.put(JsonFieldsParser.fourthKey, redirect);
                    }
                    item.put(authKey, auth);
                }
                OAuthCredentials auth2 = cfg.secondary;
                if (auth2 != null) {
                    String authKey = ConfigKeys2.secondaryKey;
                    String clientIdKey = JsonFieldsParser.firstKey;
                    JSONObject auth = new JSONObject();
                    auth.put(JsonFieldsParser.firstKey, auth2.clientId);
                    auth.put(JsonFieldsParser.secondKey, auth2.clientSecret);
                    String scopeStr = auth2.scope;
                    if (scopeStr != null) {
                        auth.put(JsonFieldsParser.thirdKey, scopeStr);
                    }
                    String redirect = auth2.redirectUri;
                    if (redirect != null) {
                        auth.put(JsonFieldsParser.fourthKey, redirect);
                    }
                    item.put(authKey, auth);
                }

                // Category and description are optional for each entry.
                String scopesStr = cfg.category;
                if (scopesStr != null) {
                    item.put(ConfigKeys2.categoryKey, scopesStr);
                }
                String limitsStr = cfg.description;
                if (limitsStr != null) {
                    item.put(ConfigKeys2.descriptionKey, limitsStr);
                }
                // One object is added per entry, in the list's iteration order.
                configsArr.put(item);
            }
            root.put(KEY_LOCATIONS, configsArr);
        }

        LocationInfo config = state.options;
        if (config != null) {
            String scopesKey = KEY_SENSORS;
            String scopesSetKey = KeyConstants2.constantOne;
            JSONObject scopesSetObj = new JSONObject();
            // Provider is always written. Latitude, longitude, city and region are written only
            // when non-null.
            scopesSetObj.put(KeyConstants2.constantOne, config.provider);

            Double limit = config.latitude;
            if (limit != null) {
                scopesSetObj.put(KeyConstants2.constantTwo, limit.doubleValue());
            }
            Double priority = config.longitude;
            if (priority != null) {
                scopesSetObj.put(KeyConstants2.constantThree, priority.doubleValue());
            }

            String scopesStr = config.city;
            if (scopesStr != null) {
                scopesSetObj.put(KeyConstants2.constantFour, scopesStr);
            }

            String limitsStr = config.region;
            if (limitsStr != null) {
                scopesSetObj.put(KeyConstants2.constantFive, limitsStr);
            }

            root.put(scopesKey, scopesSetObj);
        }

        String session = state.label;
        if (session != null) {
            // The label string is written as-is at the top level, not inside a nested object.
            root.put(KEY_TRACE_ID, session);
        }

        return root;
    }
}
