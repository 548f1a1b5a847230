package com.alvotia.internal;

import java.nio.charset.Charset;
import java.util.Iterator;

import kotlin.text.Charsets;

import org.json.a_2;
import org.json.b_2;

public final class ScanResultsJson {
    public static final String entriesKey;
    public static final String enabledKey;

    static {
        // each blob is a 16-byte IV followed by the encrypted key name
        byte[] entriesData = {};
        SecretBytes entriesSecret = ByteTableFactory.buildShortTableA();
        byte[] entriesIv = java.util.Arrays.copyOfRange(entriesData, 0, 16);
        byte[] entriesCipherText = java.util.Arrays.copyOfRange(entriesData, 16, 48);
        byte[] entriesPlain = new CipherEngine(entriesSecret.bytes, entriesIv, null).decrypt(entriesCipherText);
        entriesSecret.wipe();
        Charset charset = Charsets.UTF_8;
        entriesKey = kotlin.text.StringsKt.trim((CharSequence) new String(entriesPlain, charset)).toString();
        byte[] enabledData = {};
        SecretBytes enabledSecret = ByteTableFactory.buildShortTableA();
        byte[] enabledIv = java.util.Arrays.copyOfRange(enabledData, 0, 16);
        byte[] enabledCipherText = java.util.Arrays.copyOfRange(enabledData, 16, 32);
        byte[] enabledPlain = new CipherEngine(enabledSecret.bytes, enabledIv, null).decrypt(enabledCipherText);
        enabledSecret.wipe();
        enabledKey = kotlin.text.StringsKt.trim((CharSequence) new String(enabledPlain, charset)).toString();
    }

    public static b_2 toJson(ResultBatch batch) {
        b_2 json = new b_2();
        if (batch.items != null) {
            a_2 entries = new a_2();
            Iterator iterator = batch.items.iterator();

            while(iterator.hasNext()) {
                DeviceSignalData signal = (DeviceSignalData)iterator.next();
                String keyZero = ServiceKeys.keyOne;
                b_2 entry = new b_2();
                if (signal.primaryId != null) {
                    entry.put(ServiceKeys.keyOne, signal.primaryId);
                }

                if (signal.secondaryId != null) {
                    entry.put(ServiceKeys.keyTwo, signal.secondaryId);
                }

                if (signal.tertiaryId != null) {
                    entry.put(ServiceKeys.keyThree, signal.tertiaryId);
                }

                Integer code = signal.code;
                if (code != null) {
                    entry.put(ServiceKeys.codeKey, code.intValue());
                }

                Long timestamp = signal.timestamp;
                if (timestamp != null) {
                    entry.put(ServiceKeys.timestampKey, timestamp.longValue());
                }

                if (signal.marketingLabel != null) {
                    entry.put(ServiceKeys.labelKey, signal.marketingLabel);
                }

                entry.put(ServiceKeys.enabledFlagKey, signal.enabled);
                if (signal.customTags != null) {
                    a_2 tags = new a_2();
                    Iterator tagIterator = signal.customTags.iterator();

                    while(tagIterator.hasNext()) {
                        String tag = (String)tagIterator.next();
                        tags.E(tag);
                    }

                    entry.put(ServiceKeys.tagsKey, tags);
                }

                Long expiry = signal.expiry;
                if (expiry != null) {
                    entry.put(ServiceKeys.expiryKey, expiry.longValue());
                }

                entries.E(entry);
            }

            json.put(entriesKey, entries);
        }

        Boolean complete = batch.complete;
        if (complete != null) {
            json.put(enabledKey, complete.booleanValue());
        }

        return json;
    }
}
