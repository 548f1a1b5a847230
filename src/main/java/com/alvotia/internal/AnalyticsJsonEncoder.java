/*
 * Builds a JSONObject from a FlagPair, writing the boolean flag and a nested object only when each
 * is non-null. The nested object holds an array of two-field entry objects plus the count, total
 * and complete values of the ScanResult2. Both top-level key strings are computed once in the
 * static initializer. That initialization always completes before toJson can run, and if it
 * throws, the class is unusable.
 */
package com.alvotia.internal;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsJsonEncoder {
    public static final String ENABLED_KEY;
    public static final String NESTED_KEY;

    /**
     * A null field is left out rather than written as JSON null, so a reader must treat a missing
     * key as unset.
     */
    public static JSONObject toJson(FlagPair holder) throws JSONException {
        JSONObject result = new JSONObject();
        Boolean enabled = holder.enabled;
        if (enabled != null) {
            result.put(ENABLED_KEY, enabled.booleanValue());
        }

        ScanResult2 nested = holder.details;
        if (nested != null) {
            String nestedKey = NESTED_KEY;
            JSONObject nestedObj = new JSONObject();
            JSONArray entriesArray = new JSONArray();
            // Entries keep their list order in the array, and an empty entries list still yields
            // an empty array under FieldNames.keyAlpha.
            for (ScanEntry entry : nested.entries) {
                JSONObject entryObj = new JSONObject();
                entryObj.put(CryptoConstants4.primaryKey, entry.first);
                entryObj.put(CryptoConstants4.secondaryKey, entry.second);
                entriesArray.put(entryObj);
            }

            nestedObj.put(FieldNames.keyAlpha, entriesArray);
            nestedObj.put(FieldNames.keyBeta, nested.count);
            nestedObj.put(FieldNames.keyGamma, nested.total);
            nestedObj.put(FieldNames.keyDelta, nested.complete);
            result.put(nestedKey, nestedObj);
        }

        return result;
    }

    static {
        // Each key is produced the same way: bytes 0 to 16 go to CipherEngine as its second
        // argument, bytes 16 to 32 are decrypted, and the key table is wiped before the UTF-8 text
        // is trimmed.
        byte[] encrypted = new byte[]{};
        SecretBytes keyBytes = ByteTableFactory.buildShortTableA();
        byte[] head = java.util.Arrays.copyOfRange(encrypted, 0, 16);
        byte[] tail = java.util.Arrays.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new CipherEngine(keyBytes.bytes, head, null).decrypt(tail);
        keyBytes.wipe();
        Charset charset = Charsets.UTF_8;
        ENABLED_KEY = kotlin.text.StringsKt.trim((CharSequence) new String(decrypted, charset)).toString();
        encrypted = new byte[]{};
        keyBytes = ByteTableFactory.buildShortTableA();
        head = java.util.Arrays.copyOfRange(encrypted, 0, 16);
        tail = java.util.Arrays.copyOfRange(encrypted, 16, 32);
        decrypted = new CipherEngine(keyBytes.bytes, head, null).decrypt(tail);
        keyBytes.wipe();
        NESTED_KEY = kotlin.text.StringsKt.trim((CharSequence) new String(decrypted, charset)).toString();
    }
}
