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

        if (listsHolder.getKeys() != null) {
            JSONArray array = new JSONArray();
            for (String item : listsHolder.getKeys()) {
                array.put(item);
            }

            json.put(firstListKey, array);
        }

        if (listsHolder.getValues() != null) {
            JSONArray array = new JSONArray();
            for (String item : listsHolder.getValues()) {
                array.put(item);
            }

            json.put(secondListKey, array);
        }

        if (listsHolder.getLabels() != null) {
            JSONArray array = new JSONArray();
            for (String item : listsHolder.getLabels()) {
                array.put(item);
            }

            json.put(thirdListKey, array);
        }

        if (listsHolder.getTags() != null) {
            JSONArray array = new JSONArray();
            for (String item : listsHolder.getTags()) {
                array.put(item);
            }

            json.put(fourthListKey, array);
        }

        if (listsHolder.getName() != null) {
            json.put(stringKey, listsHolder.getName());
        }

        if (listsHolder.getMajor() != null) {
            json.put(intKey, listsHolder.getMajor().intValue());
        }

        if (listsHolder.getMinor() != null) {
            json.put(secondIntKey, listsHolder.getMinor().intValue());
        }
        return json;
    }

}
