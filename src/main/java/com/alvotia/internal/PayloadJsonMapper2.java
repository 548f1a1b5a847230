package com.alvotia.internal;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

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
        byte[] signalsIv = ArraysKt___ArraysJvmKt.x(signalsEncoded, 0, 16);
        byte[] signalsCipherText = ArraysKt___ArraysJvmKt.x(signalsEncoded, 16, 32);
        byte[] signalsPlain = new CipherEngine(signalsKeyMaterial.bytes, signalsIv, null).process(signalsCipherText);
        signalsKeyMaterial.release();
        signalsKey = StringsKt__StringsKt.C1(new String(signalsPlain, Charsets.b)).toString();
        byte[] mapEncoded = {};
        KeyMaterial mapKeyMaterial = ByteTableFactory.buildShortTableA();
        byte[] mapIv = ArraysKt___ArraysJvmKt.x(mapEncoded, 0, 16);
        byte[] mapCipherText = ArraysKt___ArraysJvmKt.x(mapEncoded, 16, 32);
        byte[] mapPlain = new CipherEngine(mapKeyMaterial.bytes, mapIv, null).process(mapCipherText);
        mapKeyMaterial.release();
        mapKey = StringsKt__StringsKt.C1(new String(mapPlain, Charsets.b)).toString();
    }
}
