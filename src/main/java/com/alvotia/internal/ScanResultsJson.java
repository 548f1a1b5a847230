/*
 * Serialises a batch of scan results into a JSONObject. The static initialiser recovers the two
 * top-level key names once, by decrypting embedded blobs with a shared key table and trimming the
 * UTF-8 text. Per-entry keys come from ServiceKeys. toJson writes an array of entries, each
 * holding only its non-null fields plus the isRooted boolean, and then adds the batch's success
 * flag when one is present.
 */
package com.alvotia.internal;

import java.nio.charset.Charset;
import java.util.Iterator;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ScanResultsJson {
    public static final String entriesKey;
    public static final String enabledKey;

    static {
        // each blob is a 16-byte IV followed by the encrypted key name
        byte[] entriesData = {};
        // The secret is wiped as soon as its plaintext is produced, before the next blob is
        // handled.
        SecretBytes entriesSecret = ByteTableFactory.buildShortTableA();
        byte[] entriesIv = java.util.Arrays.copyOfRange(entriesData, 0, 16);
        // For the entries key, bytes 16 to 47 are a 32-byte ciphertext. The enabled key below uses
        // a 16-byte ciphertext at bytes 16 to 31.
        byte[] entriesCipherText = java.util.Arrays.copyOfRange(entriesData, 16, 48);
        byte[] entriesPlain = new CipherEngine(entriesSecret.bytes, entriesIv, null).decrypt(entriesCipherText);
        entriesSecret.wipe();
        Charset charset = Charsets.UTF_8;
        // Trimming strips leading and trailing whitespace from the decrypted text, so the stored
        // key has none around it.
        entriesKey = kotlin.text.StringsKt.trim((CharSequence) new String(entriesPlain, charset)).toString();
        byte[] enabledData = {};
        SecretBytes enabledSecret = ByteTableFactory.buildShortTableA();
        byte[] enabledIv = java.util.Arrays.copyOfRange(enabledData, 0, 16);
        byte[] enabledCipherText = java.util.Arrays.copyOfRange(enabledData, 16, 32);
        byte[] enabledPlain = new CipherEngine(enabledSecret.bytes, enabledIv, null).decrypt(enabledCipherText);
        enabledSecret.wipe();
        enabledKey = kotlin.text.StringsKt.trim((CharSequence) new String(enabledPlain, charset)).toString();
    }

    public static JSONObject toJson(ResultBatch batch) throws org.json.JSONException {
        JSONObject json = new JSONObject();
        // A null entry list leaves out the entries key entirely, while an empty list writes an
        // empty array.
        if (batch.getEntries() != null) {
            JSONArray entries = new JSONArray();
            Iterator iterator = batch.getEntries().iterator();

            while(iterator.hasNext()) {
                DeviceSignalData signal = (DeviceSignalData)iterator.next();
                String keyZero = ServiceKeys.keyOne;
                JSONObject entry = new JSONObject();
                // Each optional field is written only when it is non-null, so an absent value
                // leaves its key out instead of writing a JSON null.
                if (signal.getSsid() != null) {
                    entry.put(ServiceKeys.keyOne, signal.getSsid());
                }

                if (signal.getBssid() != null) {
                    entry.put(ServiceKeys.keyTwo, signal.getBssid());
                }

                if (signal.getCapabilities() != null) {
                    entry.put(ServiceKeys.keyThree, signal.getCapabilities());
                }

                Integer code = signal.getFrequency();
                if (code != null) {
                    // Boxed numbers are unwrapped so that the JSON stores plain int and long
                    // values.
                    entry.put(ServiceKeys.keyFour, code.intValue());
                }

                Long timestamp = signal.getLevelDbm();
                if (timestamp != null) {
                    entry.put(ServiceKeys.keyFive, timestamp.longValue());
                }

                if (signal.getOperatorName() != null) {
                    entry.put(ServiceKeys.keySix, signal.getOperatorName());
                }

                // The isRooted flag is written for every entry, whatever the other fields hold.
                entry.put(ServiceKeys.keySeven, signal.isRooted());
                if (signal.getExtra() != null) {
                    // Tags keep their iteration order in the array.
                    JSONArray tags = new JSONArray();
                    Iterator tagIterator = signal.getExtra().iterator();

                    while(tagIterator.hasNext()) {
                        String tag = (String)tagIterator.next();
                        tags.put(tag);
                    }

                    entry.put(ServiceKeys.keyEight, tags);
                }

                Long expiry = signal.getLinkSpeedMbps();
                if (expiry != null) {
                    entry.put(ServiceKeys.keyNine, expiry.longValue());
                }

                entries.put(entry);
            }

            json.put(entriesKey, entries);
        }

        // The success flag is added only when the batch reports one; a null leaves the key out.
        Boolean complete = batch.getSuccess();
        if (complete != null) {
            json.put(enabledKey, complete.booleanValue());
        }

        return json;
    }
}
