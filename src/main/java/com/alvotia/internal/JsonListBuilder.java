package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

import org.json.a_2;
import org.json.b_2;

/**
 * Converts a {@link ScanFilterConfig} into a JSON representation.
 */
public final class JsonListBuilder {

    public static final String firstListKey;
    public static final String secondListKey;

    static {
        // The first 16 bytes go to the decryptor's setup, the next 16 bytes are decrypted.
        byte[] encrypted = {};
        KeyHandle keyHandle = KeyProvider.obtainKey();
        byte[] iv = ArraysKt___ArraysJvmKt.copyOfRange(encrypted, 0, 16);
        byte[] cipherText = ArraysKt___ArraysJvmKt.copyOfRange(encrypted, 16, 32);
        byte[] plain = new BlockDecryptor(keyHandle.key, iv, null).decrypt(cipherText);
        keyHandle.release();
        Charset charset;
        firstListKey = StringsKt__StringsKt.C1(new String(plain, charset = Charsets.b)).toString();
        byte[] encrypted1 = {};
        KeyHandle keyHandle1 = KeyProvider.obtainKey();
        byte[] iv1 = ArraysKt___ArraysJvmKt.copyOfRange(encrypted1, 0, 16);
        byte[] cipherText1 = ArraysKt___ArraysJvmKt.copyOfRange(encrypted1, 16, 32);
        byte[] plain1 = new BlockDecryptor(keyHandle1.key, iv1, null).decrypt(cipherText1);
        keyHandle1.release();
        secondListKey = StringsKt__StringsKt.C1(new String(plain1, charset)).toString();
    }

    public static b_2 toJson(ScanFilterConfig settings) {
        b_2 json = new b_2();

        if (settings.firstList != null) {
            a_2 whitelistJson = new a_2();
            for (String value : settings.firstList) {
                whitelistJson.E(value);
            }
            json.put(firstListKey, whitelistJson);
        }
        if (settings.secondList != null) {
            a_2 blacklistJson = new a_2();
            for (String value : settings.secondList) {
                blacklistJson.E(value);
            }
            json.put(secondListKey, blacklistJson);
        }

        return json;
    }
}
