package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestJsonBuilder {

    public static final String firstListKey = StringDecoder.decodeToString(new byte[]{});
    public static final String secondListKey = StringDecoder.decodeToString(new byte[]{});
    public static final String thirdListKey = StringDecoder.decodeToString(new byte[]{});
    public static final String fourthListKey = StringDecoder.decodeToString(new byte[]{});
    public static final String stringKey = StringDecoder.decodeToString(new byte[]{});
    public static final String intKey = StringDecoder.decodeToString(new byte[]{});
    public static final String secondIntKey = StringDecoder.decodeToString(new byte[]{});

    public static JSONObject toJson(ListsHolder listsHolder) throws JSONException {
        JSONObject json = new JSONObject();

        if (listsHolder.keys != null) {
            JSONArray array = new JSONArray();
            for (String item : listsHolder.keys) {
                array.put(item);
            }

            json.put(firstListKey, array);
        }

        if (listsHolder.values != null) {
            JSONArray array = new JSONArray();
            for (String item : listsHolder.values) {
                array.put(item);
            }

            json.put(secondListKey, array);
        }

        if (listsHolder.labels != null) {
            JSONArray array = new JSONArray();
            for (String item : listsHolder.labels) {
                array.put(item);
            }

            json.put(thirdListKey, array);
        }

        if (listsHolder.tags != null) {
            JSONArray array = new JSONArray();
            for (String item : listsHolder.tags) {
                array.put(item);
            }

            json.put(fourthListKey, array);
        }

        if (listsHolder.name != null) {
            json.put(stringKey, listsHolder.name);
        }

        if (listsHolder.major != null) {
            json.put(intKey, listsHolder.major.intValue());
        }

        if (listsHolder.minor != null) {
            json.put(secondIntKey, listsHolder.minor.intValue());
        }
        return json;
    }

}
