package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Bundles an encoder and a decoder between T and JSONObject under a field name.
 */
public final class JsonFieldCodec<T> {
    public final Function1<JSONObject, T> decoder;
    public final Function1<T, JSONObject> encoder;
    public final String name;

    /**
     * The casts narrow the wildcard function types to exact ones; this is sound because T is only
     * consumed by encoder and only produced by decoder.
     */
    public JsonFieldCodec(Function1<? super T, ? extends JSONObject> encoder, Function1<? super JSONObject, ? extends T> decoder, String name) {
        this.encoder = (Function1<T, JSONObject>) encoder;
        this.decoder = (Function1<JSONObject, T>) decoder;
        this.name = name;
    }
}
