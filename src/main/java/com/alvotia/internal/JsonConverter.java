package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.b_2;

/**
 * A codec implementation that serializes objects to JSON strings using
 * provided conversion functions.
 */
public final class JsonConverter<T> implements StringCodec<T> {

    public final Function1<T, b_2> toJson;
    public final Function1<b_2, T> fromJson;

    public JsonConverter(
            Function1<? super T, ? extends b_2> toJson,
            Function1<? super b_2, ? extends T> fromJson) {
        this.toJson = (Function1<T, b_2>) toJson;
        this.fromJson = (Function1<b_2, T>) fromJson;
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
        b_2 json = serialized != null
                ? new b_2(serialized) : null;
        return json != null ? fromJson.invoke(json) : null;
    }
}
