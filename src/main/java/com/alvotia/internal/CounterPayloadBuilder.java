package com.alvotia.internal;

import java.util.Map;

import kotlin.text.Charsets;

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
        byte[] iv = java.util.Arrays.copyOfRange(encoded, 0, 16);
        byte[] cipherText = java.util.Arrays.copyOfRange(encoded, 16, 32);
        byte[] plain = new CipherEngine(keyMaterial.bytes, iv, null).process(cipherText);
        keyMaterial.release();
        countersKey = kotlin.text.StringsKt.trim((CharSequence) new String(plain, Charsets.UTF_8)).toString();
    }
}
