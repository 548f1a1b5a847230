/*
 * Turns a scan filter's include and exclude lists into a JSON object under two keys that are
 * decrypted when the class loads. Each key is decrypted the same way: its own key handle, one
 * 16-byte block, an immediate wipe, then UTF-8 decoding and trimming. A null list leaves its key
 * out entirely, while an empty list still writes an empty array.
 */
package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
        byte[] plain = new CipherEngine(keyHandle.bytes, iv, null).decrypt(cipherText);
        keyHandle.wipe();
        Charset charset;
        // toJson depends on this assignment order: includes are stored under firstListKey and
        // excludes under secondListKey.
        firstListKey = kotlin.text.StringsKt.trim((CharSequence) new String(plain, charset = Charsets.UTF_8)).toString();
        byte[] encrypted1 = {};
        SecretBytes keyHandle1 = KeyProvider.obtainKey();
        byte[] iv1 = java.util.Arrays.copyOfRange(encrypted1, 0, 16);
        byte[] cipherText1 = java.util.Arrays.copyOfRange(encrypted1, 16, 32);
        byte[] plain1 = new CipherEngine(keyHandle1.bytes, iv1, null).decrypt(cipherText1);
        keyHandle1.wipe();
        // secondListKey comes from its own key handle, since the first handle was wiped before
        // this point.
        secondListKey = kotlin.text.StringsKt.trim((CharSequence) new String(plain1, charset)).toString();
    }

    public static JSONObject toJson(ScanFilterConfig settings) throws JSONException {
        JSONObject json = new JSONObject();

        if (settings.getIncludes() != null) {
            JSONArray whitelistJson = new JSONArray();
            // Strings are appended in iteration order, so the array keeps the list's order.
            for (String value : settings.getIncludes()) {
                whitelistJson.put(value);
            }
            json.put(firstListKey, whitelistJson);
        }
        if (settings.getExcludes() != null) {
            JSONArray blacklistJson = new JSONArray();
            for (String value : settings.getExcludes()) {
                blacklistJson.put(value);
            }
            json.put(secondListKey, blacklistJson);
        }

        // For example, includes ["a","b"] with null excludes produce an object holding only
        // firstListKey mapped to ["a","b"].
        return json;
    }
}
