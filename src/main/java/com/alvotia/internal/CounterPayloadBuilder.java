package com.alvotia.internal;

import java.util.Map;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

import org.json.b_2;

public final class CounterPayloadBuilder {

    public static final String countersKey;

    public static b_2 buildCounters(TimestampMap timestamps) {
        b_2 payload = new b_2();
        b_2 json = new b_2();
        for (Map.Entry<String, Long> entry : timestamps.entries.entrySet()) {
            json.put(entry.getKey(), (long) entry.getValue());
        }
        payload.put(countersKey, json);
        return payload;
    }

    static {
        byte[] encoded = {};
        KeyMaterial keyMaterial = ByteTableFactory.buildShortTableA();
        byte[] iv = ArraysKt___ArraysJvmKt.x(encoded, 0, 16);
        byte[] cipherText = ArraysKt___ArraysJvmKt.x(encoded, 16, 32);
        byte[] plain = new CipherEngine(keyMaterial.bytes, iv, null).process(cipherText);
        keyMaterial.release();
        countersKey = StringsKt__StringsKt.C1(new String(plain, Charsets.b)).toString();
    }
}
