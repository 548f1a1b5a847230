/*
 * Builds a JSON object holding one nested object, which maps each timestamp name to its long
 * value. The outer key is decrypted once when the class loads.
 */
package com.alvotia.internal;

import java.util.Map;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class CounterPayloadBuilder {

    public static final String countersKey;

    public static JSONObject buildCounters(TimestampMap timestamps) throws JSONException {
        JSONObject payload = new JSONObject();
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Long> entry : timestamps.getTimestamps().entrySet()) {
            // Each map value is unboxed to a long before it is stored.
            json.put(entry.getKey(), (long) entry.getValue());
        }
        payload.put(countersKey, json);
        return payload;
    }

    static {
        byte[] encoded = {};
        // The key bytes are wiped right after the one decryption that needs them.
        SecretBytes keyMaterial = ByteTableFactory.buildShortTableA();
        // The first 16 bytes are the IV and the next 16 are the ciphertext.
        byte[] iv = java.util.Arrays.copyOfRange(encoded, 0, 16);
        byte[] cipherText = java.util.Arrays.copyOfRange(encoded, 16, 32);
        byte[] plain = new CipherEngine(keyMaterial.bytes, iv, null).process(cipherText);
        keyMaterial.wipe();
        // The plaintext is read as UTF-8 and trimmed of surrounding whitespace.
        countersKey = kotlin.text.StringsKt.trim((CharSequence) new String(plain, Charsets.UTF_8)).toString();
    }
}
