/*
 * Converts a KeyValueBundle into JSON. The item list becomes an array and the attribute map
 * becomes a nested object, each stored under a key decrypted when the class loads. A null list or
 * map leaves its key out entirely. An empty one still writes an empty array or object.
 */
package com.alvotia.internal;

import java.util.Iterator;
import java.util.Map;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PayloadJsonMapper2 {
    public static final String mapKey;
    public static final String signalsKey;

    public static JSONObject toJson(KeyValueBundle bundle) throws org.json.JSONException {
        JSONObject mapping = new JSONObject();
        if (bundle.getItems() != null) {
            JSONArray array = new JSONArray();
            Iterator<String> it = bundle.getItems().iterator();
            while (it.hasNext()) {
                array.put(it.next());
            }
            mapping.put(signalsKey, array);
        }
        if (bundle.getAttributes() != null) {
            JSONObject pairs = new JSONObject();
            for (Map.Entry<String, String> entry : bundle.getAttributes().entrySet()) {
                // In org.json, putting a null value removes the name, so attributes whose value is
                // null do not appear.
                pairs.put(entry.getKey(), entry.getValue());
            }
            mapping.put(mapKey, pairs);
        }
        return mapping;
    }

    static {
        // Both keys are built the same way. Each gets a fresh table from buildShortTableA, takes
        // bytes 0 to 16 as the IV and bytes 16 to 32 as the ciphertext, and is then wiped and
        // trimmed.
        byte[] signalsEncoded = {};
        SecretBytes signalsKeyMaterial = ByteTableFactory.buildShortTableA();
        byte[] signalsIv = java.util.Arrays.copyOfRange(signalsEncoded, 0, 16);
        byte[] signalsCipherText = java.util.Arrays.copyOfRange(signalsEncoded, 16, 32);
        byte[] signalsPlain = new CipherEngine(signalsKeyMaterial.bytes, signalsIv, null).process(signalsCipherText);
        // This table is wiped before the second key's table is built, so each table exists only
        // for its own decryption.
        signalsKeyMaterial.wipe();
        signalsKey = kotlin.text.StringsKt.trim((CharSequence) new String(signalsPlain, Charsets.UTF_8)).toString();
        byte[] mapEncoded = {};
        SecretBytes mapKeyMaterial = ByteTableFactory.buildShortTableA();
        byte[] mapIv = java.util.Arrays.copyOfRange(mapEncoded, 0, 16);
        byte[] mapCipherText = java.util.Arrays.copyOfRange(mapEncoded, 16, 32);
        byte[] mapPlain = new CipherEngine(mapKeyMaterial.bytes, mapIv, null).process(mapCipherText);
        mapKeyMaterial.wipe();
        mapKey = kotlin.text.StringsKt.trim((CharSequence) new String(mapPlain, Charsets.UTF_8)).toString();
    }
}
