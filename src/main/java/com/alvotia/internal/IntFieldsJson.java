/*
 * Serializes a CountSnapshot to a JSONObject. Each of its six boxed fields is written under its
 * own decoded key, and any field that is null is left out.
 */
package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntFieldsJson {
    /**
     * All keys are decoded once at class load. If two of them decode to the same text, the later
     * put overwrites the earlier value.
     */
    public static final String FIRST_KEY = StringDecoder.decodeToString(new byte[] {});
    public static final String SECOND_KEY = StringDecoder.decodeToString(new byte[] {});
    public static final String THIRD_KEY = StringDecoder.decodeToString(new byte[] {});
    public static final String FOURTH_KEY = StringDecoder.decodeToString(new byte[] {});
    public static final String FIFTH_KEY = StringDecoder.decodeToString(new byte[] {});
    public static final String SIXTH_KEY = StringDecoder.decodeToString(new byte[] {});

    public static JSONObject toJson(CountSnapshot data) throws JSONException {
        JSONObject json = new JSONObject();

        // Because null fields are skipped, a reader sees an absent key rather than JSON null. For
        // example, a snapshot with only first set to 3 gives a one-entry object.
        if (data.first != null) {
            json.put(FIRST_KEY, data.first.intValue());
        }
        if (data.second != null) {
            json.put(SECOND_KEY, data.second.intValue());
        }
        if (data.third != null) {
            json.put(THIRD_KEY, data.third.intValue());
        }
        if (data.fourth != null) {
            json.put(FOURTH_KEY, data.fourth.intValue());
        }
        if (data.fifth != null) {
            json.put(FIFTH_KEY, data.fifth.intValue());
        }
        if (data.sixth != null) {
            json.put(SIXTH_KEY, data.sixth.intValue());
        }

        return json;
    }
}
