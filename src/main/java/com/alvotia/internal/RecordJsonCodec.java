/*
 * Converts an EventRecord to and from a JSONObject using nine keys computed once at class
 * initialization via PayloadCipher. The three long fields are required: toJson always writes them,
 * and fromJson throws IllegalArgumentException when any of them is missing or JSON null. The six
 * string fields are optional: toJson leaves out nulls, and fromJson maps a missing or null key
 * back to null. Null and missing therefore mean the same in both directions.
 */
package com.alvotia.internal;

import org.json.JSONObject;

public final class RecordJsonCodec {
    public static final String KEY_FIRST;
    public static final String KEY_SECOND;
    public static final String KEY_THIRD;
    public static final String KEY_OPTIONAL_ONE;
    public static final String KEY_OPTIONAL_TWO;
    public static final String KEY_OPTIONAL_THREE;
    public static final String KEY_OPTIONAL_FOUR;
    public static final String KEY_OPTIONAL_FIVE;
    public static final String KEY_OPTIONAL_SIX;

    public static JSONObject toJson(EventRecord event) throws org.json.JSONException {
        JSONObject json = new JSONObject();
        json.put(KEY_FIRST, event.getTimestampMillis());
        json.put(KEY_SECOND, event.getDurationMillis());
        json.put(KEY_THIRD, event.getSequence());
        String type = event.getType();
        // The key is left out instead of written as JSONObject.NULL, which matches fromJson, where
        // absent and null are read alike.
        if (type != null) {
            json.put(KEY_OPTIONAL_ONE, type);
        }

        String source = event.getSource();
        if (source != null) {
            json.put(KEY_OPTIONAL_TWO, source);
        }

        String target = event.getTarget();
        if (target != null) {
            json.put(KEY_OPTIONAL_THREE, target);
        }

        String sessionId = event.getSessionId();
        if (sessionId != null) {
            json.put(KEY_OPTIONAL_FOUR, sessionId);
        }

        String payload = event.getPayload();
        if (payload != null) {
            json.put(KEY_OPTIONAL_FIVE, payload);
        }

        String signature = event.getSignature();
        if (signature != null) {
            json.put(KEY_OPTIONAL_SIX, signature);
        }

        return json;
    }

    public static EventRecord fromJson(JSONObject obj) throws org.json.JSONException {
        String key = KEY_FIRST;
        // isNull is true both for a missing key and for an explicit JSON null, so either case is
        // rejected here before getLong runs.
        if (obj.isNull(key)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        // getLong throws JSONException for a value it cannot read as a number. A badly typed field
        // therefore fails with a different exception than a missing one.
        long timestampMillis = obj.getLong(key);
        key = KEY_SECOND;
        if (obj.isNull(key)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        long durationMillis = obj.getLong(key);
        key = KEY_THIRD;
        if (obj.isNull(key)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        long sequence = obj.getLong(key);
        key = KEY_OPTIONAL_ONE;
        // Each optional string is read only when present and non-null; otherwise it stays null.
        String type = !obj.isNull(key) ? obj.getString(key) : null;
        key = KEY_OPTIONAL_TWO;
        String source = !obj.isNull(key) ? obj.getString(key) : null;
        key = KEY_OPTIONAL_THREE;
        String target = !obj.isNull(key) ? obj.getString(key) : null;
        key = KEY_OPTIONAL_FOUR;
        String sessionId = !obj.isNull(key) ? obj.getString(key) : null;
        key = KEY_OPTIONAL_FIVE;
        String payload = !obj.isNull(key) ? obj.getString(key) : null;
        key = KEY_OPTIONAL_SIX;
        String signature = !obj.isNull(key) ? obj.getString(key) : null;
        // The argument order must match the EventRecord constructor: the three longs, then the six
        // strings in key order.
        return new EventRecord(timestampMillis, durationMillis, sequence, type, source, target, sessionId, payload, signature);
    }

    static {
        KEY_FIRST = PayloadCipher.decodeToString(new byte[]{});
        KEY_SECOND = PayloadCipher.decodeToString(new byte[]{});
        KEY_THIRD = PayloadCipher.decodeToString(new byte[]{});
        KEY_OPTIONAL_ONE = PayloadCipher.decodeToString(new byte[]{});
        KEY_OPTIONAL_TWO = PayloadCipher.decodeToString(new byte[]{});
        KEY_OPTIONAL_THREE = PayloadCipher.decodeToString(new byte[]{});
        KEY_OPTIONAL_FOUR = PayloadCipher.decodeToString(new byte[]{});
        KEY_OPTIONAL_FIVE = PayloadCipher.decodeToString(new byte[]{});
        KEY_OPTIONAL_SIX = PayloadCipher.decodeToString(new byte[]{});
    }
}
