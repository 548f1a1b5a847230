/*
 * Serializes a list by running each element through the encoder function and storing the results
 * as a JSON array under key. The decoder function reverses this. Null input yields null in both
 * directions, and JSON errors surface as IllegalArgumentException.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Converts a list to and from a JSON object that holds it as an array under one key. */
public final class JsonListSerializer<T> implements StringCodec {

    public final Function1<T, JSONObject> encoder;
    public final Function1<JSONObject, T> decoder;
    public final String key;

    public JsonListSerializer(Function1<? super T, ? extends JSONObject> encoder, Function1<? super JSONObject, ? extends T> decoder, String key) {
        this.encoder = (Function1<T, JSONObject>) encoder;
        this.decoder = (Function1<JSONObject, T>) decoder;
        this.key = key;
    }

    @Override
    public final String encode(Object data) {
        List<? extends T> list = (List<? extends T>) data;
        if (list != null) {
            JSONArray jsonArray = new JSONArray();
            Iterator<? extends T> it = list.iterator();
            while (it.hasNext()) {
                jsonArray.put(this.encoder.invoke(it.next()));
            }
            try {
                // Example: two elements with key "items" become {"items":[encoded1,encoded2]}; an
                // empty list gives {"items":[]}, not null.
                return new JSONObject().put(this.key, jsonArray).toString();
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return null;
    }

    @Override
    public final Object decode(String jsonStr) {
        if (jsonStr != null) {
            JSONArray jsonArray;
            try {
                jsonArray = new JSONObject(jsonStr).optJSONArray(this.key);
            } catch (JSONException e) {
                // Unparsable stored text fails the decode; callers catch it.
                throw new IllegalArgumentException(e);
            }
            // optJSONArray returns null when the key is missing or its value is not an array, so
            // decode returns null rather than an empty list.
            if (jsonArray != null) {
                ArrayList decoded = new ArrayList();
                int len = jsonArray.length();
                int i = 0;
                while (i < len) {
                    // optJSONObject yields null for entries that are not objects, so the decoder
                    // must accept null input.
                    decoded.add(this.decoder.invoke(jsonArray.optJSONObject(i)));
                    i++;
                }
                return decoded;
            }
        }
        return null;
    }
}
