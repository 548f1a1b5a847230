/*
 * Serializes a ChecksResult into a JSONObject. A field is written only when it is non-null, under
 * key names decoded once at class load, so an absent field leaves its key out instead of storing
 * null.
 */
package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter2 {

    public static final String keyItems;
    public static final String keyCount;
    public static final String keyLimit;
    public static final String keyFlag;
    static {
        // Key names are decoded here once and then reused by every toJson call.
        keyItems = StringDecoder.decodeToString(new byte[]{});

        keyCount = StringDecoder.decodeToString(new byte[]{});

        keyLimit = StringDecoder.decodeToString(new byte[]{});

        keyFlag = StringDecoder.decodeToString(new byte[]{});

    }

    public static final JSONObject toJson(ChecksResult result) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (result.items != null) {
            JSONArray putItems = new JSONArray();
            // Each EventRecord is encoded by RecordJsonCodec, and the array keeps the list's
            // order.
            for (EventRecord record : result.items) {
                putItems.put(RecordJsonCodec.toJson(record));
            }
            jsonObject.put(keyItems, putItems);
        }
        if (result.first != null) {
            // The boxed count and limit are unboxed to plain ints, and the flag is unboxed to a
            // boolean.
            jsonObject.put(keyCount, result.first.intValue());
        }
        if (result.second != null) {
            jsonObject.put(keyLimit, result.second.intValue());
        }
        if (result.flag != null) {
            jsonObject.put(JsonConverter2.keyFlag, result.flag.booleanValue());
        }
        return jsonObject;
    }

}
