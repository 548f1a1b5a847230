package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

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
        SecretBytes keyHandle = KeyProvider.obtainKey();
        byte[] iv = java.util.Arrays.copyOfRange(encrypted, 0, 16);
        byte[] cipherText = java.util.Arrays.copyOfRange(encrypted, 16, 32);
        byte[] plain = new BlockDecryptor(keyHandle.key, iv, null).decrypt(cipherText);
        keyHandle.release();
        Charset charset;
        firstListKey = kotlin.text.StringsKt.trim((CharSequence) new String(plain, charset = Charsets.UTF_8)).toString();
        byte[] encrypted1 = {};
        SecretBytes keyHandle1 = KeyProvider.obtainKey();
        byte[] iv1 = java.util.Arrays.copyOfRange(encrypted1, 0, 16);
        byte[] cipherText1 = java.util.Arrays.copyOfRange(encrypted1, 16, 32);
        byte[] plain1 = new BlockDecryptor(keyHandle1.key, iv1, null).decrypt(cipherText1);
        keyHandle1.release();
        secondListKey = kotlin.text.StringsKt.trim((CharSequence) new String(plain1, charset)).toString();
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
