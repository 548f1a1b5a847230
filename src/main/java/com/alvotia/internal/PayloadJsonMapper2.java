package com.alvotia.internal;

import java.util.Iterator;
import java.util.Map;

import kotlin.text.Charsets;

import org.json.a_2;
import org.json.b_2;

public final class PayloadJsonMapper2 {
    public static final String mapKey;
    public static final String signalsKey;

    public static b_2 toJson(KeyValueBundle bundle) {
        b_2 mapping = new b_2();
        if (bundle.items != null) {
            a_2 array = new a_2();
            Iterator<String> it = bundle.items.iterator();
            while (it.hasNext()) {
                array.E(it.next());
            }
            mapping.put(signalsKey, array);
        }
        if (bundle.attributes != null) {
            b_2 pairs = new b_2();
            for (Map.Entry<String, String> entry : bundle.attributes.entrySet()) {
                pairs.put(entry.getKey(), entry.getValue());
            }
            mapping.put(mapKey, pairs);
        }
        return mapping;
    }

    static {
        byte[] signalsEncoded = {};
        KeyMaterial signalsKeyMaterial = ByteTableFactory.buildShortTableA();
        byte[] signalsIv = java.util.Arrays.copyOfRange(signalsEncoded, 0, 16);
        byte[] signalsCipherText = java.util.Arrays.copyOfRange(signalsEncoded, 16, 32);
        byte[] signalsPlain = new CipherEngine(signalsKeyMaterial.bytes, signalsIv, null).process(signalsCipherText);
        signalsKeyMaterial.release();
        signalsKey = kotlin.text.StringsKt.trim((CharSequence) new String(signalsPlain, Charsets.UTF_8)).toString();
        byte[] mapEncoded = {};
        KeyMaterial mapKeyMaterial = ByteTableFactory.buildShortTableA();
        byte[] mapIv = java.util.Arrays.copyOfRange(mapEncoded, 0, 16);
        byte[] mapCipherText = java.util.Arrays.copyOfRange(mapEncoded, 16, 32);
        byte[] mapPlain = new CipherEngine(mapKeyMaterial.bytes, mapIv, null).process(mapCipherText);
        mapKeyMaterial.release();
        mapKey = kotlin.text.StringsKt.trim((CharSequence) new String(mapPlain, Charsets.UTF_8)).toString();
    }
}
