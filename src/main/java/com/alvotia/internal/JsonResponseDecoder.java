package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.b_2;

public final class JsonResponseDecoder<ResponseType> implements Converter2<byte[], ResponseType> {
    public final Function1<b_2, ResponseType> decoder;

    public JsonResponseDecoder(ResultParser decoder) {
        this.decoder = (Function1<b_2, ResponseType>) decoder;
    }

    @Override
    public final Object convert(Object obj) {
        byte[] body = (byte[]) obj;
        if (body.length != 0) {
            return decoder.invoke(ByteUtils.bytesToJson(body));
        }
        return null;
    }
}
