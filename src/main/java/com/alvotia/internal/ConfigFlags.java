/*
 * Resolves per-key configuration snapshots: getFlag reads the JSON object stored under flagsKey in
 * the RemoteConfig's current configuration, keeps only members whose values are JSON objects, and
 * turns the member for the requested key into a ConfigSnapshot. Keys with no stored member fall
 * back to the static defaults table, and keys unknown to both yield null. isEnabled is a boolean
 * view over getFlag that maps that null case to true. Nothing is cached here, so every lookup
 * re-reads and re-parses the stored section.
 */
package com.alvotia.internal;

import collections.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds only its RemoteConfig reference; flagsKey and the defaults table are static
 * and shared by all instances.
 */
public final class ConfigFlags {

    /**
     * Name of the stored section whose members map keys to snapshot objects; it is resolved once,
     * at class load, from FlagKeys.key84.
     */
    public static final String flagsKey = (String) FlagKeys.key84.getValue();
    /**
     * Source of the stored configuration; getFlag reads it on every call through
     * storage.config.get().
     */
    public final RemoteConfig storage;

    // Built-in values used when the stored configuration has no entry for a key.
    public static final Map<String, ConfigSnapshot> defaults =
            (Map<String, ConfigSnapshot>) MapUtils.mapOf(
                    TuplesKt.to((String) FlagKeys.key0.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key1.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key2.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key3.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key4.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key5.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key6.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key7.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key8.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key9.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key10.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key11.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to(
                            (String) FlagKeys.key12.getValue(),
                            new ConfigSnapshot(TimeUnit.DAYS.toMillis(7L), false, true, null, true)),
                    TuplesKt.to((String) FlagKeys.key13.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key14.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key15.getValue(), ConfigSnapshot.Companion.createWithFlag(true)),
                    TuplesKt.to((String) FlagKeys.key16.getValue(), ConfigSnapshot.Companion.createWithFlag(true)),
                    TuplesKt.to((String) FlagKeys.key17.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key18.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key19.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key20.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key21.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key22.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key23.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key24.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key25.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key26.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key27.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key28.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key29.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key30.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key31.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key32.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key33.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key34.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key35.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key36.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key37.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key38.getValue(), ConfigSnapshot.Companion.createWithFlag(true)),
                    TuplesKt.to((String) FlagKeys.key39.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key40.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key41.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key42.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key43.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key44.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key45.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key46.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to(
                            (String) FlagKeys.key47.getValue(),
                            new ConfigSnapshot(TimeUnit.DAYS.toMillis(1L), false, true, null, false)),
                    TuplesKt.to((String) FlagKeys.key48.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key49.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key50.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key51.getValue(), ConfigSnapshot.Companion.createWithFlag(true)),
                    TuplesKt.to((String) FlagKeys.key52.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key53.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key54.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key55.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key56.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key57.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key58.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key59.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key60.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key61.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key62.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key63.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to(
                            (String) FlagKeys.key64.getValue(),
                            new ConfigSnapshot(TimeUnit.DAYS.toMillis(1L), false, true, null, true)),
                    TuplesKt.to((String) FlagKeys.key65.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key66.getValue(), ConfigSnapshot.Companion.createWithFlag(true)),
                    TuplesKt.to((String) FlagKeys.key67.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key68.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key69.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key70.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key71.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key72.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key73.getValue(), ConfigSnapshot.Companion.createEmpty()),
                    TuplesKt.to((String) FlagKeys.key74.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key75.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key76.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key77.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key78.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key79.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key80.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key81.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key82.getValue(), ConfigSnapshot.Companion.createWithFlag(false)),
                    TuplesKt.to((String) FlagKeys.key83.getValue(), ConfigSnapshot.Companion.createWithFlag(false)));

    public ConfigFlags(RemoteConfig storage) {
        this.storage = storage;
    }

    /**
     * Returns the resolved snapshot's getForceRefresh() value. When the key has neither a stored
     * member nor a default, getFlag returns null and this answers true, so an unknown key counts
     * as enabled. A stored member missing a required field makes getFlag throw
     * IllegalArgumentException, which passes through here as well.
     */
    public final boolean isEnabled(String str) throws JSONException {
        ConfigSnapshot featurePermissions = getFlag(str);
        return featurePermissions != null ? featurePermissions.getForceRefresh() : true;
    }

    // Stored entries take precedence over the built-in defaults.
    public final ConfigSnapshot getFlag(String str) throws JSONException {
        RemoteConfig configStore = this.storage;
        String str2 = flagsKey;
        // Starts empty so that a configuration without a flags section, or whose flagsKey value is
        // not a JSON object, drops straight through to the defaults lookup.
        Map map = MapUtils.emptyMap();
        // optJSONObject yields null both when flagsKey is absent and when its value is some other
        // JSON type, so neither case throws.
        JSONObject jSONObject = configStore.config.get().optJSONObject(str2);
        if (jSONObject != null) {
            // The whole section is copied into a fresh map on every call, although only the one
            // requested key is read from it afterwards.
            HashMap hashMap = new HashMap();
            map = hashMap;
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (next != null) {
                    JSONObject jSONObject2 = jSONObject.optJSONObject(next);
                    // Members whose values are not JSON objects (numbers, strings, arrays, null)
                    // are left out, so such a key behaves as if it were not stored and its default
                    // applies.
                    if (jSONObject2 != null) {
                        hashMap.put(next, jSONObject2);
                    }
                }
            }
        }
        // A stored member wins completely: its fields are not merged with the default, so every
        // required field must be present in the stored JSON.
        JSONObject jSONObject3 = (JSONObject) map.get(str);
        if (jSONObject3 != null) {
            // isNull is true for a missing field and for an explicit JSON null, and either one
            // aborts the whole lookup with IllegalArgumentException instead of falling back to the
            // default. The duration, the leading, middle and trailing flags are required; only the
            // value list may be absent.
            if (jSONObject3.isNull(KeyNames.DURATION)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            // getLong throws JSONException when the field holds something that cannot be read as a
            // number, such as a non-numeric string.
            long a = jSONObject3.getLong(KeyNames.DURATION);
            if (jSONObject3.isNull(KeyNames.LEADING_FLAG)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            // getBoolean accepts a JSON boolean or the strings "true"/"false" in any letter case,
            // and throws JSONException for anything else.
            boolean z = jSONObject3.getBoolean(KeyNames.LEADING_FLAG);
            if (jSONObject3.isNull(KeyNames.MIDDLE_FLAG)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            boolean z2 = jSONObject3.getBoolean(KeyNames.MIDDLE_FLAG);
            ArrayList<String> list;
            // The value list is optional: when it is missing or JSON null the snapshot gets null
            // rather than an empty list, while an empty JSON array gives an empty list.
            if (!jSONObject3.isNull(KeyNames.VALUE_LIST)) {
                list = new ArrayList<>();
                // getJSONArray throws JSONException if the field is present but is not an array.
                JSONArray jSONArray = jSONObject3.getJSONArray(KeyNames.VALUE_LIST);
                int i = jSONArray.length();
                // The loop body is empty: the array, the current index, the list and a step of 1
                // all go to JsonArrayHelper.addAndSum, and its return value becomes the next
                // index, so the loop ends only once that value reaches the length taken before the
                // loop.
                for (int i2 = 0; i2 < i; i2 = JsonArrayHelper.addAndSum(jSONArray, i2, list, i2, 1)) {}
            } else {
                list = null;
            }
            if (jSONObject3.isNull(KeyNames.TRAILING_FLAG)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            boolean z3 = jSONObject3.getBoolean(KeyNames.TRAILING_FLAG);
            // Argument order is duration, leading, middle, list, trailing; the explicit default
            // entries use the same order, e.g. key12's default passes 604,800,000 ms (7 days ×
            // 86,400,000 ms), false, true, null, true.
            return new ConfigSnapshot(a, z, z2, list, z3);
        }
        // Reached only when no stored object exists for the key; yields null for a key absent from
        // defaults, which isEnabled turns into true.
        return (ConfigSnapshot) defaults.get(str);
    }
}
