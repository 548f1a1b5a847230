/*
 * Turns a byte response body into a typed value by parsing it as JSON and handing the resulting
 * object to a supplied decoder function.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonResponseDecoder<ResponseType> implements Converter2 {
    public final Function1<JSONObject, ResponseType> decoder;

    public JsonResponseDecoder(Function1<? super JSONObject, ? extends ResponseType> decoder) {
        this.decoder = (Function1<JSONObject, ResponseType>) decoder;
    }

    @Override
    public final Object convert(Object obj) {
        byte[] body = (byte[]) obj;
        // An empty body yields null, and the decoder is not called.
        if (body.length != 0) {
            return decoder.invoke(ByteUtils.bytesToJson(body));
        }
        return null;
    }
}
