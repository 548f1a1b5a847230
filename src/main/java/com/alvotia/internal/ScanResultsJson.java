package com.alvotia.internal;

import java.nio.charset.Charset;
import java.util.Iterator;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt__StringsKt;

import org.json.a_2;
import org.json.b_2;

public final class ScanResultsJson {
    public static final String entriesKey;
    public static final String enabledKey;

    static {
        // each blob is a 16-byte IV followed by the encrypted key name
        byte[] entriesData = {};
        SecretBytes entriesSecret = ByteTableFactory.buildShortTableA();
        byte[] entriesIv = ArraysKt___ArraysJvmKt.x(entriesData, 0, 16);
        byte[] entriesCipherText = ArraysKt___ArraysJvmKt.x(entriesData, 16, 48);
        byte[] entriesPlain = new AesCipher(entriesSecret.bytes, entriesIv, null).decrypt(entriesCipherText);
        entriesSecret.wipe();
        Charset charset = Charsets.b;
        entriesKey = StringsKt__StringsKt.C1(new String(entriesPlain, charset)).toString();
        byte[] enabledData = {};
        SecretBytes enabledSecret = ByteTableFactory.buildShortTableA();
        byte[] enabledIv = ArraysKt___ArraysJvmKt.x(enabledData, 0, 16);
        byte[] enabledCipherText = ArraysKt___ArraysJvmKt.x(enabledData, 16, 32);
        byte[] enabledPlain = new AesCipher(enabledSecret.bytes, enabledIv, null).decrypt(enabledCipherText);
        enabledSecret.wipe();
        enabledKey = StringsKt__StringsKt.C1(new String(enabledPlain, charset)).toString();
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
