package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * A codec implementation that serializes objects to JSON strings using
 * provided conversion functions.
 */
public final class JsonConverter<T> implements StringCodec<T> {

    public final Function1<T, JSONObject> toJson;
    public final Function1<JSONObject, T> fromJson;

    public JsonConverter(
            Function1<? super T, ? extends JSONObject> toJson,
            Function1<? super JSONObject, ? extends T> fromJson) {
        this.toJson = (Function1<T, JSONObject>) toJson;
        this.fromJson = (Function1<JSONObject, T>) fromJson;
    }

    @Override
    public String encode(T value) {
        if (value != null) {
            return toJson.invoke(value).toString();
        }
        return null;
    }

    @Override
    public T decode(String serialized) {
        JSONObject json;
        try {
            json = serialized != null
                    ? new JSONObject(serialized) : null;
        } catch (org.json.JSONException e) {
            // Unparsable stored text fails the decode, as in the Kotlin original; callers catch it.
            throw new IllegalArgumentException(e);
        }
        return json != null ? fromJson.invoke(json) : null;
    }
}
