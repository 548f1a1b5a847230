/*
 * Converts event payloads between org.json objects and the EventPayload model, in both directions.
 * fromJson walks the input top-down and builds each nested model bottom-up: NamedFlag entries go
 * into SignalSnapshot3 items, those go into a DeviceSignalSnapshot, a ScanSettings goes into a
 * SessionRecord3, and both end up in the EventContext of the EventPayload. The toJson overloads
 * mirror that nesting, each one serializing one model type and calling the next for its children.
 * Both directions get their key names from the same static constants here and in the key classes,
 * so a written object can be read back with the same names.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PayloadParser {
    /**
     * Each key constant is set once, during class initialization, from
     * PayloadCipher.decodeToString, so it is ready before fromJson or toJson first runs. Both
     * directions use these constants, so changing one renames the key for reading and writing at
     * the same time.
     */
    public static final String timestamp = PayloadCipher.decodeToString(new byte[]{});

    public static final String sessionId = PayloadCipher.decodeToString(new byte[]{});

    public static final String sequence = PayloadCipher.decodeToString(new byte[]{});

    public static final String deviceId = PayloadCipher.decodeToString(new byte[]{});

    public static final String appVersion = PayloadCipher.decodeToString(new byte[]{});

    /**
     * The enabled and active keys hold required booleans. fromJson reads them with getBoolean,
     * which in org.json also accepts the strings "true" and "false" in any case.
     */
    public static final String enabled = PayloadCipher.decodeToString(new byte[]{});

    public static final String active = PayloadCipher.decodeToString(new byte[]{});

    public static final String userId = PayloadCipher.decodeToString(new byte[]{});

    public static final String tenantId = PayloadCipher.decodeToString(new byte[]{});

    public static final String locale = PayloadCipher.decodeToString(new byte[]{});

    public static final String platform = PayloadCipher.decodeToString(new byte[]{});

    public static final String osVersion = PayloadCipher.decodeToString(new byte[]{});

    public static final String model = PayloadCipher.decodeToString(new byte[]{});

    public static final String carrier = PayloadCipher.decodeToString(new byte[]{});

    public static final String installSource = PayloadCipher.decodeToString(new byte[]{});

    /**
     * The lastSeen key holds an optional long, kept as a boxed Long so that a missing value can
     * stay null.
     */
    public static final String lastSeen = PayloadCipher.decodeToString(new byte[]{});

    public static final String referrer = PayloadCipher.decodeToString(new byte[]{});

    public static final String createdAt = PayloadCipher.decodeToString(new byte[]{});

    public static final String country = PayloadCipher.decodeToString(new byte[]{});

    /**
     * The context key holds an optional nested object that becomes an EventContext. Its own
     * required fields are only checked when the object is present.
     */
    public static final String context = PayloadCipher.decodeToString(new byte[]{});

    /**
     * Reads every top-level field in a fixed order, then the optional context subtree, and passes
     * the values to the EventPayload constructor in positional order. A required key that is
     * missing or JSON null throws IllegalArgumentException before any getter runs. A required key
     * that is present but holds a value that cannot be converted throws JSONException from the
     * getter instead. The first failing field stops parsing, so no partial payload is returned.
     */
    public static EventPayload fromJson(final JSONObject json) {
        // Stays null unless the context key holds a non-null value. A payload with no context is
        // therefore valid and carries a null context.
        EventContext contextObj = null;
        final String timestampKey = timestamp;
        // org.json's isNull is true both for an absent key and for an explicit JSON null, so this
        // check treats the two cases the same way.
        if (json.isNull(timestampKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        // getLong converts numeric strings as well as numbers. For example, a value of "1700" and
        // a value of 1700 both give 1700L.
        long timestampValue = json.getLong(timestampKey);
        final String sessionIdKey = sessionId;
        if (json.isNull(sessionIdKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        String sessionIdValue = json.getString(sessionIdKey);
        final String sequenceKey = sequence;
        if (json.isNull(sequenceKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        // getInt narrows any JSON number to int, so a value of 3.9 becomes 3. A numeric string
        // such as "3" is also accepted.
        int sequenceValue = json.getInt(sequenceKey);
        final String deviceIdKey = deviceId;
        if (json.isNull(deviceIdKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        String deviceIdValue = json.getString(deviceIdKey);
        final String appVersionKey = appVersion;
        if (json.isNull(appVersionKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        String appVersionValue = json.getString(appVersionKey);
        final String enabledKey = enabled;
        if (json.isNull(enabledKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        boolean enabledValue = json.getBoolean(enabledKey);
        final String activeKey = active;
        if (json.isNull(activeKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        boolean activeValue = json.getBoolean(activeKey);
        // From here on, optional fields become null when missing or null instead of throwing.
        // Because toJson leaves out null optionals, an input holding an explicit null for userId
        // comes back out with no userId key at all.
        final String userIdKey = userId;
        final String userIdValue = !json.isNull(userIdKey) ? json.getString(userIdKey) : null;
        final String tenantIdKey = tenantId;
        final String tenantIdValue = !json.isNull(tenantIdKey) ? json.getString(tenantIdKey) : null;
        final String localeKey = locale;
        final String localeValue = !json.isNull(localeKey) ? json.getString(localeKey) : null;
        final String platformKey = platform;
        final String platformValue = !json.isNull(platformKey) ? json.getString(platformKey) : null;
        final String osVersionKey = osVersion;
        final String osVersionValue = !json.isNull(osVersionKey) ? json.getString(osVersionKey) : null;
        final String modelKey = model;
        final String modelValue = !json.isNull(modelKey) ? json.getString(modelKey) : null;
        final String carrierKey = carrier;
        final String carrierValue = !json.isNull(carrierKey) ? json.getString(carrierKey) : null;
        final String installSourceKey = installSource;
        final String installSourceValue = !json.isNull(installSourceKey) ? json.getString(installSourceKey) : null;
        final String lastSeenKey = lastSeen;
        // The boxed Long lets a missing lastSeen stay null. A present value such as 42 is boxed
        // here and unboxed again with longValue() in toJson.
        final Long lastSeenValue = !json.isNull(lastSeenKey) ? json.getLong(lastSeenKey) : null;
        final String referrerKey = referrer;
        final String referrerValue = !json.isNull(referrerKey) ? json.getString(referrerKey) : null;
        final String createdAtKey = createdAt;
        // createdAt and country are required even though they come after the optional block. A
        // payload missing only createdAt therefore passes every earlier check and fails here.
        if (json.isNull(createdAtKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        long createdAtValue = json.getLong(createdAtKey);
        final String countryKey = country;
        if (json.isNull(countryKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        String countryValue = json.getString(countryKey);
        final String contextKey = context;
        // The whole context branch is skipped when the key is absent or null. When present,
        // getJSONObject throws JSONException if the value is not an object, for example a string.
        if (!json.isNull(contextKey)) {
            final JSONObject ctx = json.getJSONObject(contextKey);

            // The first five context fields (the keyOne through keyFive constants) are required
            // primitives inside the context object. A present context that lacks any of them makes
            // the whole payload fail, even if every top-level field is valid.
            final String ctxStartTimeKey = ContextKeys.keyOne;
            if (ctx.isNull(ctxStartTimeKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long ctxStartTime = ctx.getLong(ctxStartTimeKey);
            final String ctxEndTimeKey = ContextKeys.keyTwo;
            if (ctx.isNull(ctxEndTimeKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long ctxEndTime = ctx.getLong(ctxEndTimeKey);
            final String ctxSampleCountKey = ContextKeys.keyThree;
            if (ctx.isNull(ctxSampleCountKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int ctxSampleCount = ctx.getInt(ctxSampleCountKey);
            final String ctxStatusKey = ContextKeys.keyFour;
            if (ctx.isNull(ctxStatusKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int ctxStatus = ctx.getInt(ctxStatusKey);
            final String ctxDurationKey = ContextKeys.keyFive;
            if (ctx.isNull(ctxDurationKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long ctxDuration = ctx.getLong(ctxDurationKey);
            // The context fields from here on are optional and become null when missing. They are
            // written back only when non-null.
            final String labelKey = ContextKeys.keySix;
            final String labelValue = !ctx.isNull(labelKey) ? ctx.getString(labelKey) : null;
            final String tokenKey = ContextKeys.keySeven;
            final String tokenValue = !ctx.isNull(tokenKey) ? ctx.getString(tokenKey) : null;
            final String ctxEnabledKey = ContextKeys.keyEight;
            // Boxed so that a missing flag stays null rather than defaulting to false, keeping
            // "absent" apart from "false" through a round trip.
            final Boolean ctxEnabledValue = !ctx.isNull(ctxEnabledKey) ? Boolean.valueOf(ctx.getBoolean(ctxEnabledKey)) : null;
            final String deviceSnapshotKey = ContextKeys.keyNine;
            final DeviceSignalSnapshot deviceSnapshot;
            // Every field of the device snapshot is optional, so an empty object here still yields
            // a DeviceSignalSnapshot whose fields are all null. That is different from a missing
            // snapshot key, which gives a null snapshot.
            if (!ctx.isNull(deviceSnapshotKey)) {
                final JSONObject snapshot = ctx.getJSONObject(deviceSnapshotKey);

                final String startedAtKey = StringKeys2.stringKey01;
                final Long startedAtValue = !snapshot.isNull(startedAtKey) ? snapshot.getLong(startedAtKey) : null;
                final String finishedAtKey = StringKeys2.stringKey02;
                final Long finishedAtValue = !snapshot.isNull(finishedAtKey) ? snapshot.getLong(finishedAtKey) : null;
                final String snapshotNameKey = StringKeys2.stringKey03;
                final String snapshotNameValue = !snapshot.isNull(snapshotNameKey) ? snapshot.getString(snapshotNameKey) : null;
                final String typeKey = StringKeys2.stringKey04;
                final String typeValue = !snapshot.isNull(typeKey) ? snapshot.getString(typeKey) : null;
                final String vendorKey = StringKeys2.stringKey05;
                final String vendorValue = !snapshot.isNull(vendorKey) ? snapshot.getString(vendorKey) : null;
                final String snapshotModelKey = StringKeys2.stringKey06;
                final String snapshotModelValue = !snapshot.isNull(snapshotModelKey) ? snapshot.getString(snapshotModelKey) : null;
                final String identifierKey = StringKeys2.stringKey07;
                final String identifierValue = !snapshot.isNull(identifierKey) ? snapshot.getString(identifierKey) : null;
                final String firstSeenKey = StringKeys2.stringKey08;
                final Long firstSeenValue = !snapshot.isNull(firstSeenKey) ? snapshot.getLong(firstSeenKey) : null;
                final String snapshotLastSeenKey = StringKeys2.stringKey09;
                final Long snapshotLastSeenValue = !snapshot.isNull(snapshotLastSeenKey) ? snapshot.getLong(snapshotLastSeenKey) : null;
                final String snapshotCountKey = StringKeys2.stringKey10;
                final Long snapshotCountValue = !snapshot.isNull(snapshotCountKey) ? snapshot.getLong(snapshotCountKey) : null;
                final String signalsKey = StringKeys2.stringKey11;
                final List<SignalSnapshot3> signalsValue;
                // A present signals array becomes a list, even if it is empty. An empty array
                // gives an empty list rather than null, and toJson writes an empty JSONArray back,
                // so empty and absent stay distinct.
                if (!snapshot.isNull(signalsKey)) {
                    final List<SignalSnapshot3> items = new ArrayList<>();
                    final JSONArray array = snapshot.getJSONArray(signalsKey);

                    final int arrayLength = array.length();
                    // Elements are read by index, so list order matches array order. An array of 2
                    // objects runs i = 0 and 1 and gives a 2-element list.
                    for (int i = 0; i < arrayLength; i++) {
                        // Each array element must be a JSON object. A non-object element, such as
                        // a number, makes getJSONObject throw JSONException and aborts the whole
                        // parse.
                        final JSONObject item = array.getJSONObject(i);

                        final String itemNameKey = ConfigKeys8.keyOne;
                        final String itemNameValue = !item.isNull(itemNameKey) ? item.getString(itemNameKey) : null;
                        final String itemLevelKey = ConfigKeys8.keyTwo;
                        final Integer itemLevelValue = !item.isNull(itemLevelKey) ? item.getInt(itemLevelKey) : null;
                        final String itemConnectedKey = ConfigKeys8.keyThree;
                        final Boolean itemConnectedValue = !item.isNull(itemConnectedKey) ? Boolean.valueOf(item.getBoolean(itemConnectedKey)) : null;
                        final String itemTimestampKey = ConfigKeys8.keyFour;
                        final Long itemTimestampValue = !item.isNull(itemTimestampKey) ? item.getLong(itemTimestampKey) : null;
                        final String itemAddressKey = ConfigKeys8.keyFive;
                        final String itemAddressValue = !item.isNull(itemAddressKey) ? item.getString(itemAddressKey) : null;
                        final String itemLabelKey = ConfigKeys8.keySix;
                        final String itemLabelValue = !item.isNull(itemLabelKey) ? item.getString(itemLabelKey) : null;
                        final String itemLocationKey = ConfigKeys8.keySeven;
                        LocationInfo2 itemLocationValue;
                        // A missing or null location gives null, while a present but unrecognized
                        // string gives the Unknown instance. The model can tell "not sent" apart
                        // from "sent but not understood".
                        if (!item.isNull(itemLocationKey)) {
                            final String value = item.getString(itemLocationKey);
                            // Values that cannot be parsed fall back to the unknown instance
                            try {
                                final Lazy<List<LocationInfo2>> allValues = LocationInfo2.allValues;
                                itemLocationValue = LocationInfo2.Companion.fromValue(value);
                            } catch (Throwable ignored) {
                                itemLocationValue = LocationInfo2.Unknown.INSTANCE;
                            }
                        } else {
                            // Null here tells toJson to leave the key out, unlike Unknown, which
                            // it writes back through its value.
                            itemLocationValue = null;
                        }
                        final String itemFlagsKey = ConfigKeys8.keyEight;
                        final List<NamedFlag> itemFlagsValue;
                        // Parsed the same way as the signals array. Each element must be an
                        // object, and both of its fields are optional, so an empty object gives a
                        // NamedFlag with null name and null enabled.
                        if (!item.isNull(itemFlagsKey)) {
                            final List<NamedFlag> flags = new ArrayList<>();
                            final JSONArray flagsArray = item.getJSONArray(itemFlagsKey);

                            final int flagsArrayLength = flagsArray.length();
                            for (int j = 0; j < flagsArrayLength; j++) {
                                final JSONObject flag = flagsArray.getJSONObject(j);

                                final String flagNameKey = AesStringConstantsAlt.firstValue;
                                final String flagNameValue = !flag.isNull(flagNameKey) ? flag.getString(flagNameKey) : null;
                                final String flagEnabledKey = AesStringConstantsAlt.secondValue;
                                final Boolean flagEnabledValue = !flag.isNull(flagEnabledKey) ? Boolean.valueOf(flag.getBoolean(flagEnabledKey)) : null;

                                // Arguments are positional: the name comes first and the enabled
                                // flag second, matching the order read just above.
                                final NamedFlag namedFlag = new NamedFlag(flagNameValue, flagEnabledValue);
                                flags.add(namedFlag);
                            }
                            itemFlagsValue = flags;
                        } else {
                            itemFlagsValue = null;
                        }
                        final String itemSourceKey = ConfigKeys8.keyNine;
                        Source2 itemSourceValue;
                        // Read by its name string and matched with fromName, where location uses
                        // fromValue. toJson writes source.name and locationInfo.value to match, so
                        // each reader gets back the form it expects.
                        if (!item.isNull(itemSourceKey)) {
                            final String value = item.getString(itemSourceKey);
                            // Values that cannot be parsed fall back to the unknown instance
                            try {
                                final Lazy<List<Source2>> allValues = Source2.allValues;
                                itemSourceValue = Source2.Companion.fromName(value);
                            } catch (Throwable ignored) {
                                itemSourceValue = Source2.Unknown.INSTANCE;
                            }
                        } else {
                            itemSourceValue = null;
                        }

                        // All nine item fields may be null, so an item never fails on a missing
                        // field. It fails only on a value that cannot be converted.
                        final SignalSnapshot3 signalSnapshot = new SignalSnapshot3(itemNameValue, itemLevelValue, itemConnectedValue, itemTimestampValue, itemAddressValue, itemLabelValue, itemLocationValue, itemFlagsValue, itemSourceValue);
                        items.add(signalSnapshot);
                    }
                    signalsValue = items;
                } else {
                    signalsValue = null;
                }
                // These three long fields follow the signals array in both reading and writing.
                // The constructor below takes them after the list.
                final String elapsedKey = StringKeys2.stringKey12;
                final Long elapsedValue = !snapshot.isNull(elapsedKey) ? snapshot.getLong(elapsedKey) : null;
                final String intervalKey = StringKeys2.stringKey13;
                final Long intervalValue = !snapshot.isNull(intervalKey) ? snapshot.getLong(intervalKey) : null;
                final String snapshotTimeoutKey = StringKeys2.stringKey14;
                final Long snapshotTimeoutValue = !snapshot.isNull(snapshotTimeoutKey) ? snapshot.getLong(snapshotTimeoutKey) : null;

                // Constructor arguments follow the read order of the fourteen fields above.
                // Reordering a read without reordering these arguments would put values into the
                // wrong fields without any error.
                deviceSnapshot = new DeviceSignalSnapshot(startedAtValue, finishedAtValue, snapshotNameValue, typeValue, vendorValue, snapshotModelValue, identifierValue, firstSeenValue, snapshotLastSeenValue, snapshotCountValue, signalsValue, elapsedValue, intervalValue, snapshotTimeoutValue);
            } else {
                deviceSnapshot = null;
            }
            final String windowKey = ContextKeys.keyTen;
            final SessionRecord3 windowValue;
            // An optional window object under the context. All of its fields are optional, so a
            // present but empty object still gives a SessionRecord3.
            if (!ctx.isNull(windowKey)) {
                final JSONObject window = ctx.getJSONObject(windowKey);

                final String windowStartTimeKey = StringTable.startTime;
                final Long windowStartTimeValue = !window.isNull(windowStartTimeKey) ? window.getLong(windowStartTimeKey) : null;
                final String nameKey = StringTable.name;
                final String nameValue = !window.isNull(nameKey) ? window.getString(nameKey) : null;
                final String windowEndTimeKey = StringTable.endTime;
                final Long windowEndTimeValue = !window.isNull(windowEndTimeKey) ? window.getLong(windowEndTimeKey) : null;
                final String tagsKey = StringTable.tags;
                final List<String> tagsValue;
                // Tags are read as strings. getString in org.json turns a non-string element such
                // as 5 into "5" instead of throwing.
                if (!window.isNull(tagsKey)) {
                    final List<String> tags = new ArrayList<>();
                    final JSONArray tagsArray = window.getJSONArray(tagsKey);

                    final int tagsArrayLength = tagsArray.length();
                    for (int i = 0; i < tagsArrayLength; i++) {
                        final String tag = tagsArray.getString(i);
                        tags.add(tag);
                    }
                    tagsValue = tags;
                } else {
                    tagsValue = null;
                }
                final String durationMillisKey = StringTable.durationMillis;
                final Long durationMillisValue = !window.isNull(durationMillisKey) ? window.getLong(durationMillisKey) : null;
                final String locationKey = StringTable.location;
                final ScanSettings location;
                // The nested settings object is parsed inline with keys taken from
                // ConfigJsonMapper. On the way out, ConfigJsonMapper.toJson writes it, so both
                // sides depend on those key constants.
                if (!window.isNull(locationKey)) {
                    final JSONObject configJson = window.getJSONObject(locationKey);

                    final String countKey = ConfigJsonMapper.count;
                    final Integer countValue = !configJson.isNull(countKey) ? configJson.getInt(countKey) : null;
                    final String labelNewKey = ConfigJsonMapper.label;
                    final String labelNewValue = !configJson.isNull(labelNewKey) ? configJson.getString(labelNewKey) : null;
                    final String limitNewKey = ConfigJsonMapper.limit;
                    final Integer limitNewValue = !configJson.isNull(limitNewKey) ? configJson.getInt(limitNewKey) : null;
                    final String tokenNewKey = ConfigJsonMapper.token;
                    final String tokenNewValue = !configJson.isNull(tokenNewKey) ? configJson.getString(tokenNewKey) : null;
                    final String enabledNewKey = ConfigJsonMapper.enabled;
                    // Boxed Booleans and Integers here keep missing settings null instead of false
                    // or 0.
                    final Boolean enabledNewValue = !configJson.isNull(enabledNewKey) ? configJson.getBoolean(enabledNewKey) : null;
                    final String retriesKey = ConfigJsonMapper.retries;
                    final Integer retriesValue = !configJson.isNull(retriesKey) ? configJson.getInt(retriesKey) : null;
                    final String timeoutKey = ConfigJsonMapper.timeout;
                    final Integer timeoutValue = !configJson.isNull(timeoutKey) ? configJson.getInt(timeoutKey) : null;
                    final String activeNewKey = ConfigJsonMapper.active;
                    final Boolean activeNewValue = !configJson.isNull(activeNewKey) ? configJson.getBoolean(activeNewKey) : null;
                    final String startTimeKey = ConfigJsonMapper.startTime;
                    final Long startTimeValue = !configJson.isNull(startTimeKey) ? configJson.getLong(startTimeKey) : null;

                    // Nine positional arguments in the same order as the reads above. Every one of
                    // them may be null.
                    location = new ScanSettings(countValue, labelNewValue, limitNewValue, tokenNewValue, enabledNewValue, retriesValue, timeoutValue, activeNewValue, startTimeValue);
                } else {
                    location = null;
                }

                // The settings object comes last here, after the tags list and the duration, in
                // the same order as the reads.
                windowValue = new SessionRecord3(windowStartTimeValue, nameValue, windowEndTimeValue, tagsValue, durationMillisValue, location);
            } else {
                windowValue = null;
            }
            // The five required primitives come first, then the optional values, then the two
            // nested objects. Either nested object may be null.
            contextObj = new EventContext(ctxStartTime, ctxEndTime, ctxSampleCount, ctxStatus, ctxDuration, labelValue, tokenValue, ctxEnabledValue, deviceSnapshot, windowValue);
        }
        // Argument order must match the read order above: the seven required fields, the ten
        // optional ones, createdAt and country, then the context.
        return new EventPayload(
                timestampValue,
                sessionIdValue,
                sequenceValue,
                deviceIdValue,
                appVersionValue,
                enabledValue,
                activeValue,
                userIdValue,
                tenantIdValue,
                localeValue,
                platformValue,
                osVersionValue,
                modelValue,
                carrierValue,
                installSourceValue,
                lastSeenValue,
                referrerValue,
                createdAtValue,
                countryValue,
                contextObj
        );
    }

    /**
     * Builds a new JSONObject from an EventPayload. The nine required values are put
     * unconditionally, and each optional value only when it is non-null. The context is serialized
     * by the private overload, which in turn calls the overloads for its nested objects.
     */
    public static JSONObject toJson(final EventPayload event) {
        final JSONObject json = new JSONObject();
        // Each payload field is written under the key that fromJson reads into the same
        // constructor position. The field names here do not always match the key names, so the
        // key-to-position pairing is what keeps a round trip consistent.
        json.put(timestamp, event.timestamp);
        json.put(sessionId, event.label);
        json.put(sequence, event.code);
        json.put(deviceId, event.token);
        json.put(appVersion, event.region);
        json.put(enabled, event.enabled);
        json.put(active, event.active);
        // Null optionals are left out rather than written as JSON null. fromJson reads an absent
        // key and a null value alike, so either way the field comes back as null.
        final String userIdValue = event.userId;
        if (userIdValue != null) {
            json.put(userId, userIdValue);
        }
        final String tenantIdValue = event.tenantId;
        if (tenantIdValue != null) {
            json.put(tenantId, tenantIdValue);
        }
        final String localeValue = event.locale;
        if (localeValue != null) {
            json.put(locale, localeValue);
        }
        final String platformValue = event.platform;
        if (platformValue != null) {
            json.put(platform, platformValue);
        }
        final String osVersionValue = event.osVersion;
        if (osVersionValue != null) {
            json.put(osVersion, osVersionValue);
        }
        final String modelValue = event.model;
        if (modelValue != null) {
            json.put(model, modelValue);
        }
        final String carrierValue = event.carrier;
        if (carrierValue != null) {
            json.put(carrier, carrierValue);
        }
        final String installSourceValue = event.installSource;
        if (installSourceValue != null) {
            json.put(installSource, installSourceValue);
        }
        // Unboxed before the put so that the long overload of put is used.
        final Long lastSeenValue = event.lastSeen;
        if (lastSeenValue != null) {
            json.put(lastSeen, lastSeenValue.longValue());
        }
        final String referrerValue = event.referrer;
        if (referrerValue != null) {
            json.put(referrer, referrerValue);
        }
        // createdAt and country are written without a null check because fromJson treats them as
        // required.
        json.put(createdAt, event.createdAt);
        json.put(country, event.country);
        // The context is written only when present, so a payload without one produces no context
        // key, and fromJson reads that back as a null context.
        final EventContext contextValue = event.context;
        if (contextValue != null) {
            json.put(context, toJson(contextValue));
        }
        return json;
    }

    /**
     * Writes the five required context primitives unconditionally and the optional ones only when
     * non-null. The device snapshot and the session record are added through their own overloads
     * when present.
     */
    private static JSONObject toJson(final EventContext context) {
        final JSONObject json = new JSONObject();
        json.put(ContextKeys.keyOne, context.startTime);
        json.put(ContextKeys.keyTwo, context.endTime);
        json.put(ContextKeys.keyThree, context.sampleCount);
        json.put(ContextKeys.keyFour, context.status);
        json.put(ContextKeys.keyFive, context.duration);
        final String labelValue = context.label;
        if (labelValue != null) {
            json.put(ContextKeys.keySix, labelValue);
        }
        final String tokenValue = context.token;
        if (tokenValue != null) {
            json.put(ContextKeys.keySeven, tokenValue);
        }
        // A null enabled value is left out rather than written as false, so that fromJson can
        // restore it as null.
        final Boolean enabledValue = context.enabled;
        if (enabledValue != null) {
            json.put(ContextKeys.keyEight, enabledValue.booleanValue());
        }
        // The result of the nested toJson is put as a JSONObject, so fromJson's getJSONObject can
        // read it back directly.
        final DeviceSignalSnapshot deviceSnapshotValue = context.deviceSnapshot;
        if (deviceSnapshotValue != null) {
            json.put(ContextKeys.keyNine, toJson(deviceSnapshotValue));
        }
        final SessionRecord3 sessionRecordValue = context.sessionRecord;
        if (sessionRecordValue != null) {
            json.put(ContextKeys.keyTen, toJson(sessionRecordValue));
        }
        return json;
    }

    /**
     * Every snapshot field is optional, so a snapshot with all fields null produces an empty
     * JSONObject. fromJson turns that back into a snapshot with all fields null.
     */
    private static JSONObject toJson(final DeviceSignalSnapshot snapshot) {
        final JSONObject json = new JSONObject();
        final Long startedAtValue = snapshot.startedAt;
        if (startedAtValue != null) {
            json.put(StringKeys2.stringKey01, startedAtValue.longValue());
        }
        final Long finishedAtValue = snapshot.finishedAt;
        if (finishedAtValue != null) {
            json.put(StringKeys2.stringKey02, finishedAtValue.longValue());
        }
        final String nameValue = snapshot.name;
        if (nameValue != null) {
            json.put(StringKeys2.stringKey03, nameValue);
        }
        final String typeValue = snapshot.type;
        if (typeValue != null) {
            json.put(StringKeys2.stringKey04, typeValue);
        }
        final String vendorValue = snapshot.vendor;
        if (vendorValue != null) {
            json.put(StringKeys2.stringKey05, vendorValue);
        }
        final String modelValue = snapshot.model;
        if (modelValue != null) {
            json.put(StringKeys2.stringKey06, modelValue);
        }
        final String identifierValue = snapshot.identifier;
        if (identifierValue != null) {
            json.put(StringKeys2.stringKey07, identifierValue);
        }
        final Long firstSeenValue = snapshot.firstSeen;
        if (firstSeenValue != null) {
            json.put(StringKeys2.stringKey08, firstSeenValue.longValue());
        }
        final Long lastSeenValue = snapshot.lastSeen;
        if (lastSeenValue != null) {
            json.put(StringKeys2.stringKey09, lastSeenValue.longValue());
        }
        final Long countValue = snapshot.count;
        if (countValue != null) {
            json.put(StringKeys2.stringKey10, countValue.longValue());
        }
        // The list becomes a JSONArray in iteration order, one object per signal. An empty list
        // still writes an empty array.
        final List<SignalSnapshot3> signalsValue = snapshot.signals;
        if (signalsValue != null) {
            final JSONArray array = new JSONArray();
            for (final SignalSnapshot3 signal : signalsValue) {
                array.put(toJson(signal));
            }
            json.put(StringKeys2.stringKey11, array);
        }
        final Long elapsedValue = snapshot.elapsed;
        if (elapsedValue != null) {
            json.put(StringKeys2.stringKey12, elapsedValue.longValue());
        }
        final Long intervalValue = snapshot.interval;
        if (intervalValue != null) {
            json.put(StringKeys2.stringKey13, intervalValue.longValue());
        }
        final Long timeoutValue = snapshot.timeout;
        if (timeoutValue != null) {
            json.put(StringKeys2.stringKey14, timeoutValue.longValue());
        }
        return json;
    }

    /**
     * Writes a signal's optional fields and its two enum-like values. Location is written through
     * its value and source through its name, matching fromValue and fromName in fromJson.
     */
    private static JSONObject toJson(final SignalSnapshot3 snapshot) {
        final JSONObject json = new JSONObject();
        final String nameValue = snapshot.name;
        if (nameValue != null) {
            json.put(ConfigKeys8.keyOne, nameValue);
        }
        final Integer levelValue = snapshot.level;
        if (levelValue != null) {
            json.put(ConfigKeys8.keyTwo, levelValue.intValue());
        }
        final Boolean connectedValue = snapshot.connected;
        if (connectedValue != null) {
            json.put(ConfigKeys8.keyThree, connectedValue.booleanValue());
        }
        final Long timestampValue = snapshot.timestamp;
        if (timestampValue != null) {
            json.put(ConfigKeys8.keyFour, timestampValue.longValue());
        }
        final String addressValue = snapshot.address;
        if (addressValue != null) {
            json.put(ConfigKeys8.keyFive, addressValue);
        }
        final String labelValue = snapshot.label;
        if (labelValue != null) {
            json.put(ConfigKeys8.keySix, labelValue);
        }
        // An Unknown location is written through its value just like a known one. Reading that
        // string back goes through fromValue again, which may resolve it to Unknown.
        final LocationInfo2 locationInfoValue = snapshot.locationInfo;
        if (locationInfoValue != null) {
            json.put(ConfigKeys8.keySeven, locationInfoValue.value);
        }
        final List<NamedFlag> flagsValue = snapshot.flags;
        if (flagsValue != null) {
            final JSONArray array = new JSONArray();
            for (final NamedFlag flag : flagsValue) {
                array.put(toJson(flag));
            }
            json.put(ConfigKeys8.keyEight, array);
        }
        // Written through its name so that fromName can look it up when the object is read back.
        final Source2 sourceValue = snapshot.source;
        if (sourceValue != null) {
            json.put(ConfigKeys8.keyNine, sourceValue.name);
        }
        return json;
    }

    /**
     * Writes at most two keys, the name and the enabled flag, and leaves out whichever is null. A
     * flag with both fields null becomes an empty object.
     */
    private static JSONObject toJson(final NamedFlag flag) {
        final JSONObject json = new JSONObject();
        final String nameValue = flag.name;
        if (nameValue != null) {
            json.put(AesStringConstantsAlt.firstValue, nameValue);
        }
        final Boolean enabledValue = flag.enabled;
        if (enabledValue != null) {
            json.put(AesStringConstantsAlt.secondValue, enabledValue.booleanValue());
        }
        return json;
    }

    /**
     * Writes the session record's optional fields in the same key order fromJson reads them. The
     * nested settings are handed to ConfigJsonMapper.toJson.
     */
    private static JSONObject toJson(final SessionRecord3 window) {
        final JSONObject json = new JSONObject();
        final Long startTimeValue = window.startTime;
        if (startTimeValue != null) {
            json.put(StringTable.startTime, startTimeValue.longValue());
        }
        final String nameValue = window.name;
        if (nameValue != null) {
            json.put(StringTable.name, nameValue);
        }
        final Long endTimeValue = window.endTime;
        if (endTimeValue != null) {
            json.put(StringTable.endTime, endTimeValue.longValue());
        }
        // The tags list is copied into a new JSONArray in order. An empty list writes an empty
        // array rather than leaving out the key.
        final List<String> tagsValue = window.tags;
        if (tagsValue != null) {
            final JSONArray array = new JSONArray();
            for (final String tag : tagsValue) {
                array.put(tag);
            }
            json.put(StringTable.tags, array);
        }
        final Long durationMillisValue = window.durationMillis;
        if (durationMillisValue != null) {
            json.put(StringTable.durationMillis, durationMillisValue.longValue());
        }
        final ScanSettings locationValue = window.location;
        if (locationValue != null) {
            // The settings object is delegated to ConfigJsonMapper.toJson, while fromJson parses
            // it inline with ConfigJsonMapper's keys. Both sides must be kept in step when a
            // settings field changes.
            json.put(StringTable.location, ConfigJsonMapper.toJson(locationValue));
        }
        return json;
    }
}
