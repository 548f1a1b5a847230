/*
 * Turns a request into bytes by mapping it to a JSONObject with the supplied function and encoding
 * the object's text.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;



public final class JsonBodyMapper<RequestType> implements Converter2<RequestType, byte[]> {

    public final Function1<RequestType, JSONObject> converter;

    public JsonBodyMapper(Function1<? super RequestType, ? extends JSONObject> converter) {
        this.converter = (Function1<RequestType, JSONObject>) converter;
    }

    @Override
    public final byte[] convert(RequestType requestType) {
        // encodeToByteArray yields UTF-8. A null from the converter fails at toString with a
        // NullPointerException.
        return kotlin.text.StringsKt.encodeToByteArray(this.converter.invoke(requestType).toString());
    }
}
