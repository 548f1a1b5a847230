/*
 * Serializes an IntListPair to and from a JSONObject holding two integer arrays. The two key names
 * are decrypted once while the class initializes and then used by both toJson and fromJson. Both
 * directions therefore agree on the keys for as long as the class is loaded.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IntListJson {
    /**
     * Key names for the primary and secondary arrays. toJson and fromJson both read them, so
     * changing how they are produced changes the wire format.
     */
    public static final String firstListKey;
    public static final String secondListKey;

    static {
        String str;
        String str2;
        // Bytes 0–15 of the encrypted block serve as the IV and bytes 16–31 as the ciphertext. The
        // key table is wiped right after decrypting, and the UTF-8 result is trimmed of
        // surrounding whitespace.
        byte[] encrypted = {};
        SecretBytes buildShortTableA = ByteTableFactory.buildShortTableA();
        byte[] iv = java.util.Arrays.copyOfRange(encrypted, 0, 16);
        byte[] payload = java.util.Arrays.copyOfRange(encrypted, 16, 32);
        byte[] decrypted = new CipherEngine(buildShortTableA.bytes, iv, null).decrypt(payload);
        buildShortTableA.wipe();
        str = kotlin.text.StringsKt.trim((CharSequence) new String(decrypted, Charsets.UTF_8)).toString();
        firstListKey = str;
        byte[] encrypted2 = {};
        SecretBytes buildShortTableA2 = ByteTableFactory.buildShortTableA();
        byte[] iv2 = java.util.Arrays.copyOfRange(encrypted2, 0, 16);
        byte[] payload2 = java.util.Arrays.copyOfRange(encrypted2, 16, 32);
        byte[] decrypted2 = new CipherEngine(buildShortTableA2.bytes, iv2, null).decrypt(payload2);
        buildShortTableA2.wipe();
        str2 = kotlin.text.StringsKt.trim((CharSequence) new String(decrypted2, Charsets.UTF_8)).toString();
        secondListKey = str2;
    }

    /**
     * Writes each list in its original order as a JSON array of ints under its key, primary first
     * and secondary second.
     */
    public static final JSONObject toJson(IntListPair listPair) throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray primaryArray = new JSONArray();
        for (Number number : listPair.primary) {
            // intValue truncates non-integer Numbers, so 3.7 would be written as 3.
            primaryArray.put(number.intValue());
        }
        json.put(firstListKey, primaryArray);
        JSONArray secondaryArray = new JSONArray();
        for (Number number2 : listPair.secondary) {
            secondaryArray.put(number2.intValue());
        }
        json.put(secondListKey, secondaryArray);
        return json;
    }

    /**
     * Both keys must be present and non-null. The first is checked before the second, and either
     * one missing throws IllegalArgumentException. An element that cannot be read as an int throws
     * JSONException from getInt.
     */
    public static final IntListPair fromJson(JSONObject json) throws JSONException {
        String str = firstListKey;
        if (!json.isNull(str)) {
            ArrayList arrayList = new ArrayList();
            JSONArray jSONArray = json.getJSONArray(str);
            int i = jSONArray.length();
            for (int i2 = 0; i2 < i; i2++) {
                arrayList.add(Integer.valueOf(jSONArray.getInt(i2)));
            }
            String str2 = secondListKey;
            if (!json.isNull(str2)) {
                ArrayList arrayList2 = new ArrayList();
                JSONArray jSONArray2 = json.getJSONArray(str2);
                int i3 = jSONArray2.length();
                for (int i4 = 0; i4 < i3; i4++) {
                    arrayList2.add(Integer.valueOf(jSONArray2.getInt(i4)));
                }
                return new IntListPair(arrayList, arrayList2);
            }
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        throw new IllegalArgumentException("Non-nullable field missing in JSON.");
    }
}
