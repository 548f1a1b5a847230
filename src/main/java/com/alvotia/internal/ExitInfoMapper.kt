/*
 * Converts an Android ApplicationExitInfo into a StateRecord. Process figures such as pss, rss,
 * reason and timestamp come straight from the exit info, and telemetry is derived from its trace
 * stream. For non-native exits, the text trace is streamed line by line through a LogLineParser
 * that fills shared builders; the completed periods are then counted, selected and built into a
 * signal. For native crashes, the trace is read field by field as nested protobuf messages with
 * ProtoStreamReader, assembled into a SignalSnapshot and serialised to a JSON tombstone string.
 * The two branches fill different StateRecord slots, so the slot position tells which kind of
 * telemetry a record carries.
 */
package com.alvotia.internal

import android.app.ApplicationExitInfo
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * traceParser drives the text branch: it parses each line, chooses which completed periods
 * survive, and its strict flag decides whether the raw log text is returned.
 */
internal class ExitInfoMapper(
    private val traceParser: PatternMatcher,
    private val protoParser: ResponseDecoder
) : Mapper<ApplicationExitInfo, StateRecord> {
    /**
     * The branch is chosen by exit reason alone, and the trace stream is read at most once. A null
     * traceInputStream yields a record with null telemetry and tombstone in either branch.
     */
    override fun convert(info: ApplicationExitInfo): StateRecord {
        // Every exit except a native crash carries a text trace
        if (info.reason != ApplicationExitInfo.REASON_CRASH_NATIVE) {
            // The destructured pair is (built signal, raw log text). When there is no stream, the
            // elvis below supplies two nulls.
            val (telemetry, tombstone) = info.traceInputStream?.let { anrStream ->
                try {
                    // use closes the reader, and with it the trace stream, whether the lines parse
                    // or throw.
                    anrStream.bufferedReader().use { reader ->
                        val baseSignal = SignalBuilder()
                        // Ref lets the callback replace the current period builder and have the
                        // replacement seen here, which a plain local captured by another object
                        // could not do.
                        val lastPrimaryPeriod = Ref.ObjectRef<EventRequestBuilder>()
                        // It starts with an empty builder, so the first lines already have a
                        // period to fill.
                        lastPrimaryPeriod.element = EventRequestBuilder()
                        // This list receives each period the callback finishes. Both the counts
                        // and the selection below work from it.
                        val completedPeriods = mutableListOf<SignalSnapshot3>()
                        val pendingDetails = StringBuilder()
                        // The flag starts false and is shared so the callback can switch detail
                        // accumulation on and off across lines.
                        val detailAccumulationMode = Ref.BooleanRef()
                        // Raw trace text is gathered here but returned only when
                        // traceParser.strict is set.
                        val logRaw = StringBuilder()

                        // forEachLine hands every line, in order, to the LogLineParser. An
                        // exception from the parser or the reader skips the rest and lands in the
                        // catch below.
                        reader.forEachLine(
                            LogLineParser(
                                traceParser,
                                logRaw,
                                baseSignal,
                                detailAccumulationMode,
                                lastPrimaryPeriod,
                                pendingDetails,
                                completedPeriods
                            )
                        )

                        // The counts use all completed periods, not only the ones kept by
                        // selectResults, so they can exceed the number of sensors in the result.
                        val sdkSourceCount =
                            completedPeriods.count { it.details == ActionType.SdkSource.instance }
                        // For example, periods [SdkSource/Elevated, SdkSource/null,
                        // SdkSource/Severe, other/Severe] give sourceCount 3 and riskCount 2. The
                        // null-location period and the non-SdkSource period are not counted as
                        // risks.
                        val riskCount = completedPeriods.count {
                            it.details == ActionType.SdkSource.instance &&
                                it.location != null &&
                                (
                                    it.location == RiskLevel.Elevated.instance ||
                                        it.location ==
                                        RiskLevel.Severe.instance
                                    )
                        }

                        // The parser decides which completed periods become sensors; the counts
                        // above are unaffected by this choice.
                        val selectedPeriods = traceParser.selectResults(completedPeriods)
                        // Surrounding whitespace is trimmed. When not strict, the tombstone of a
                        // text-branch record is null.
                        val rawLog = if (traceParser.strict) logRaw.toString().trim() else null
                        // Counts are stored as Long on the builder before build() is called.
                        baseSignal.sourceCount = sdkSourceCount.toLong()
                        baseSignal.riskCount = riskCount.toLong()
                        baseSignal.sensors = selectedPeriods
                        // build() runs only after the counts and sensors are set, so the resulting
                        // signal carries all three.
                        baseSignal.build() to rawLog
                    }
                } catch (e: Throwable) {
                    // Any Throwable during reading or parsing turns both values into null. The
                    // record is still produced, with only the exit-info fields.
                    null to null
                }
            } ?: (null to null)
            // Slot order matters. This branch fills the SDK-source flag and the last slot with the
            // text telemetry, and leaves null in the slot the native branch uses for its
            // SignalSnapshot.
            return StateRecord(
                info.pss,
                info.rss,
                info.reason,
                info.status,
                info.timestamp,
                info.description,
                info.processName,
                telemetry?.sensors?.any {
                    // The flag is null when there is no telemetry or no sensors. Otherwise it is
                    // true if any selected sensor, not any completed period, is an SdkSource.
                    it.details == ActionType.SdkSource.instance
                },
                tombstone,
                null,
                telemetry
            )
        }

        // Native crashes carry a protobuf tombstone
        val (telemetry, tombstone) = info.traceInputStream?.use { anrStream ->
            val signalReader = ProtoStreamReader(anrStream)

            // Scalar fields are written into this builder as they arrive. Repeated fields go to
            // the lists and map below and are attached after the loop.
            val baseSignalBuilder = SignalSnapshot.SignalSnapshotBuilder()

            // Every field 9 string is collected here, in stream order.
            val tags = mutableListOf<String>()
            // One KeyedValue3 per field 15 message, in stream order.
            val location = mutableListOf<KeyedValue3>()
            // Usage summaries from every field 16 message, keyed by their field 1 value. A later
            // message with the same key overwrites an earlier one.
            val startTimes = mutableMapOf<Long, UsageSummary>()
            // Once set, it stays set: both field 16 parsing and the lookup after the when stop
            // touching it.
            var usageSummary: UsageSummary? = null
            // Kept outside the builder so the lookup after the when can use the field 6 value as
            // the map key.
            var retainedDuration: Long? = null

            // Top-level fields may arrive in any order. Ids not listed below, such as 11 to 13, 17
            // to 19 and 21, are read and then ignored.
            while (signalReader.hasMore()) {
                // Each readField call advances the reader past one complete field, so nested data
                // is only reachable through that field's data.
                val signalField = signalReader.readField()

                when (signalField.id) {
                    // If a scalar field repeats, the later value overwrites the earlier one, so
                    // the last occurrence wins.
                    1 -> baseSignalBuilder.startTime = ProtoFields.readLong(signalField)

                    2 -> baseSignalBuilder.sessionName = signalField.asString()

                    3 -> baseSignalBuilder.deviceName = signalField.asString()

                    4 -> baseSignalBuilder.sessionToken = signalField.asString()

                    5 -> baseSignalBuilder.endTime = ProtoFields.readLong(signalField)

                    6 -> {
                        // The value goes to both the builder and retainedDuration, and the summary
                        // lookup after this when uses it as its key.
                        retainedDuration = ProtoFields.readLong(signalField)
                        baseSignalBuilder.duration = retainedDuration
                    }

                    7 -> baseSignalBuilder.sequence = ProtoFields.readLong(signalField)

                    8 -> baseSignalBuilder.payload = signalField.asString()

                    // Field 9 repeats; each occurrence is appended in stream order.
                    9 -> tags.add(signalField.asString())

                    10 -> {
                        // Field 10 is a nested message parsed with its own reader over the field
                        // bytes. A repeated field 10 replaces the whole location.
                        val locationReader = ProtoStreamReader(signalField.data)
                        val locationBuilder = LocationDetails.Builder()
                        while (locationReader.hasMore()) {
                            val locationField = locationReader.readField()
                            when (locationField.id) {
                                1 -> locationBuilder.count = locationField.asNumber().toInt()

                                2 -> locationBuilder.label = locationField.asString()

                                3 -> locationBuilder.limit = locationField.asNumber().toInt()

                                4 -> locationBuilder.token = locationField.asString()

                                // Flags are decoded as numbers: 0 gives false, and any other
                                // value, for example 1 or 2, gives true.
                                5 -> locationBuilder.enabled = locationField.asNumber().toInt() != 0

                                6 -> locationBuilder.retries = locationField.asNumber().toInt()

                                7 -> locationBuilder.timeout = locationField.asNumber().toInt()

                                8 -> locationBuilder.active = locationField.asNumber().toInt() != 0

                                9 -> locationBuilder.startTime = ProtoFields.readLong(locationField)
                            }
                        }
                        // Built from the builder's values even when some fields never arrived; in
                        // that case the builder's defaults pass through.
                        baseSignalBuilder.location = LocationDetails(
                            locationBuilder.count,
                            locationBuilder.label,
                            locationBuilder.limit,
                            locationBuilder.token,
                            locationBuilder.enabled,
                            locationBuilder.retries,
                            locationBuilder.timeout,
                            locationBuilder.active,
                            locationBuilder.startTime
                        )
                    }

                    // Ids 11 to 13 fall between 10 and 14 and are skipped.
                    14 -> baseSignalBuilder.locale = signalField.asString()

                    15 -> {
                        // Each field 15 message yields one KeyedValue3, nested three levels deep:
                        // keyed value, then time window, then state snapshot.
                        val keyedValueReader = ProtoStreamReader(signalField.data)
                        val keyedValueBuilder = KeyedValue3.KeyedValueBuilder()
                        while (keyedValueReader.hasMore()) {
                            val keyedValueField = keyedValueReader.readField()
                            when (keyedValueField.id) {
                                1 -> keyedValueBuilder.name = keyedValueField.asString()

                                // Field 2 of a keyed value is a time window read by its own
                                // reader. A repeated field 2 replaces the payload.
                                2 -> {
                                    val timeWindowReader =
                                        ProtoStreamReader(keyedValueField.data)
                                    val timeWindowBuilder =
                                        TimeWindow2.TimeWindowBuilder()
                                    while (timeWindowReader.hasMore()) {
                                        val timeWindowField = timeWindowReader.readField()
                                        when (timeWindowField.id) {
                                            1 ->
                                                timeWindowBuilder.startTime =
                                                    timeWindowField.asNumber().toLong()

                                            2 ->
                                                timeWindowBuilder.endTime =
                                                    timeWindowField.asNumber().toLong()

                                            // Field 3 of a time window is a state snapshot. Its
                                            // field 4 and field 6 entries repeat, and each is
                                            // decoded into RequestMetadata in a separate list.
                                            3 -> {
                                                val stateReader =
                                                    ProtoStreamReader(
                                                        timeWindowField.data
                                                    )
                                                val stateBuilder =
                                                    StateSnapshot.Builder()
                                                // Fresh lists for each snapshot, so entries never
                                                // leak between time windows.
                                                val eventMetadata =
                                                    mutableListOf<RequestMetadata>()
                                                val requestMetadata =
                                                    mutableListOf<RequestMetadata>()
                                                while (stateReader.hasMore()) {
                                                    val stateField =
                                                        stateReader.readField()
                                                    when (stateField.id) {
                                                        1 ->
                                                            stateBuilder.createdAt =
                                                                ProtoFields.readLong(stateField)

                                                        2 ->
                                                            stateBuilder.updatedAt =
                                                                ProtoFields.readLong(stateField)

                                                        3 ->
                                                            stateBuilder.expiresAt =
                                                                ProtoFields.readLong(stateField)

                                                        // Each field 4 entry is decoded and appended in
                                                        // stream order.
                                                        4 ->
                                                            eventMetadata.add(
                                                                ResponseDecoder.decode(
                                                                    stateField.data
                                                                )
                                                            )

                                                        5 ->
                                                            stateBuilder.lastSeen =
                                                                ProtoFields.readLong(stateField)

                                                        // Field 6 entries go into their own list, which
                                                        // becomes the snapshot's pending entries in the JSON
                                                        // below.
                                                        6 ->
                                                            requestMetadata.add(
                                                                ResponseDecoder.decode(
                                                                    stateField.data
                                                                )
                                                            )
                                                    }
                                                }
                                                // Metadata is set only when field 3 is present; a
                                                // repeated field 3 replaces the earlier snapshot.
                                                timeWindowBuilder.metadata = StateSnapshot(
                                                    stateBuilder.createdAt,
                                                    stateBuilder.updatedAt,
                                                    stateBuilder.expiresAt,
                                                    eventMetadata,
                                                    stateBuilder.lastSeen,
                                                    requestMetadata
                                                )
                                            }
                                        }
                                    }
                                    // Built whether or not fields 1 to 3 appeared.
                                    keyedValueBuilder.payload = TimeWindow2(
                                        timeWindowBuilder.startTime,
                                        timeWindowBuilder.endTime,
                                        timeWindowBuilder.metadata
                                    )
                                }
                            }
                        }
                        // Appended even when name or payload never arrived, so the list length
                        // equals the number of field 15 messages.
                        location.add(KeyedValue3(keyedValueBuilder.name, keyedValueBuilder.payload))
                    }

                    16 -> {
                        // Field 16 messages are ignored once a matching summary has been found, so
                        // later entries cannot replace it.
                        if (usageSummary == null) {
                            val errorReader = ProtoStreamReader(signalField.data)
                            val errorEvents = mutableMapOf<Long, UsageSummary>()
                            var errorValue: UsageSummary? = null
                            // Each field 16 message is one key and value entry. errorKey and
                            // errorValue hold its two parts until the message ends.
                            var errorKey: Long? = null
                            while (errorReader.hasMore()) {
                                val errorField = errorReader.readField()
                                when (errorField.id) {
                                    1 -> errorKey = ProtoFields.readLong(errorField)

                                    // A repeated field 2 inside one entry replaces errorValue, so
                                    // only the last one counts.
                                    2 -> {
                                        val usageSummaryReader =
                                            ProtoStreamReader(errorField.data)
                                        val usageSummaryBuilder =
                                            UsageSummary.Builder()
                                        // Per-summary lists; ids 5 and any above 8 are skipped.
                                        val entryEventsBuilder =
                                            mutableListOf<KeyedValue4>()
                                        val entryTagsBuilder = mutableListOf<String>()
                                        val entryRecordsBuilder =
                                            mutableListOf<RequestMetadata>()
                                        while (usageSummaryReader.hasMore()) {
                                            val usageSummaryField =
                                                usageSummaryReader.readField()
                                            when (usageSummaryField.id) {
                                                1 ->
                                                    usageSummaryBuilder.firstSeen =
                                                        ProtoFields.readLong(usageSummaryField)

                                                2 ->
                                                    usageSummaryBuilder.name =
                                                        usageSummaryField.asString()

                                                // Each field 3 occurrence in a summary appends one
                                                // KeyedValue4 built from its key and expiry.
                                                3 -> {
                                                    val entryEventsReader =
                                                        ProtoStreamReader(
                                                            usageSummaryField.data
                                                        )
                                                    val entryEventsBuilderBuilder =
                                                        KeyedValue4
                                                            .KeyedValueBuilder()
                                                    while (entryEventsReader.hasMore()) {
                                                        val entryEventsField =
                                                            entryEventsReader
                                                                .readField()
                                                        when (entryEventsField.id) {
                                                            1 ->
                                                                entryEventsBuilderBuilder.key =
                                                                    entryEventsField.asString()

                                                            2 ->
                                                                entryEventsBuilderBuilder.expiresAt =
                                                                    ProtoFields.readLong(entryEventsField)
                                                        }
                                                    }
                                                    entryEventsBuilder.add(
                                                        KeyedValue4(
                                                            entryEventsBuilderBuilder.key,
                                                            entryEventsBuilderBuilder.expiresAt
                                                        )
                                                    )
                                                }

                                                // Field 4 entries are decoded through
                                                // ResponseDecoder.decode and kept in order.
                                                4 ->
                                                    entryRecordsBuilder.add(
                                                        ResponseDecoder.decode(
                                                            usageSummaryField.data
                                                        )
                                                    )

                                                6 ->
                                                    usageSummaryBuilder.lastSeen =
                                                        ProtoFields.readLong(usageSummaryField)

                                                // Field 7 repeats; every tag string is appended.
                                                7 ->
                                                    entryTagsBuilder.add(
                                                        usageSummaryField.asString()
                                                    )

                                                8 ->
                                                    usageSummaryBuilder.count =
                                                        ProtoFields.readLong(usageSummaryField)
                                            }
                                        }
                                        // Built even when some summary fields are absent, with the
                                        // builder's defaults filling the gaps.
                                        errorValue = UsageSummary(
                                            usageSummaryBuilder.firstSeen,
                                            usageSummaryBuilder.name,
                                            entryEventsBuilder,
                                            entryTagsBuilder,
                                            entryRecordsBuilder,
                                            usageSummaryBuilder.lastSeen,
                                            usageSummaryBuilder.count
                                        )
                                    }
                                }
                            }
                            // An entry missing either its key or its value adds nothing. For
                            // example, a message with only field 2 is dropped.
                            if (errorValue != null && errorKey != null) {
                                errorEvents.put(errorKey, errorValue)
                            }
                            // Merging into startTimes lets an entry that arrives before field 6
                            // still be found once field 6 is read.
                            startTimes.putAll(errorEvents)
                        }
                    }

                    20 -> baseSignalBuilder.sizeBytes = ProtoFields.readLong(signalField)

                    22 -> baseSignalBuilder.retryCount = ProtoFields.readLong(signalField)

                    23 -> baseSignalBuilder.enabled = signalField.asNumber().toInt() != 0
                }
                // Once we find a valid event we keep it anyway
                if (retainedDuration != null && usageSummary == null) {
                    // This runs after every top-level field, so the match works whichever of field
                    // 6 and the matching field 16 comes first. If the key is absent, usageSummary
                    // stays null and the lookup repeats after each later field.
                    usageSummary = startTimes[retainedDuration]

                    // A matching entry whose name lacks the prefix discards the whole record
                    if (usageSummary?.name?.startsWith("ibgnd-") == false) {
                        // Returning from use still closes the stream, and the native StateRecord
                        // is still built with exit-info fields only. A summary with a null name
                        // passes, because null == false is false. For example, retainedDuration 42
                        // mapped to a summary whose name lacks the prefix yields null telemetry
                        // and a null tombstone.
                        return@use null to null
                    }
                }
            }

            // Assigned after the loop so the lists are complete; they are passed even when empty.
            baseSignalBuilder.tags = tags
            baseSignalBuilder.events = location

            // The sensors slot holds the single matched summary, or null when no field 16 entry
            // matched retainedDuration.
            val signalSnapshot = SignalSnapshot(
                baseSignalBuilder.startTime,
                baseSignalBuilder.sessionName,
                baseSignalBuilder.deviceName,
                baseSignalBuilder.sessionToken,
                baseSignalBuilder.endTime,
                baseSignalBuilder.duration,
                baseSignalBuilder.sequence,
                baseSignalBuilder.payload,
                baseSignalBuilder.tags,
                baseSignalBuilder.sizeBytes,
                baseSignalBuilder.location,
                baseSignalBuilder.locale,
                baseSignalBuilder.events,
                usageSummary?.let { listOf(it) },
                baseSignalBuilder.retryCount,
                baseSignalBuilder.enabled
            )

            // Every optional property is written only when non-null, so a missing value leaves out
            // its key rather than writing JSON null. Nested objects mirror the nesting of the
            // parsed messages.
            val tombstone = JSONObject()
                .apply {
                    signalSnapshot.startTime?.let {
                        put(EncodedStrings.bootstrapKey, it)
                    }
                    signalSnapshot.sessionName?.let {
                        put(EncodedStrings.dataKey, it)
                    }
                    signalSnapshot.deviceName?.let {
                        put(EncodedStrings.headerKey, it)
                    }
                    signalSnapshot.sessionToken?.let {
                        put(EncodedStrings.footerKey, it)
                    }
                    signalSnapshot.endTime?.let {
                        put(EncodedStrings.cookieKey, it)
                    }
                    signalSnapshot.duration?.let {
                        put(EncodedStrings.tokenKey, it)
                    }
                    signalSnapshot.sequence?.let {
                        put(EncodedStrings.intervalKey, it)
                    }
                    signalSnapshot.payload?.let {
                        put(EncodedStrings.lastRunKey, it)
                    }
                    // Tags become a JSON array in stream order.
                    signalSnapshot.tags?.let { tags ->
                        put(EncodedStrings.storageKey, JSONArray().apply {
                            tags.forEach {
                                put(it)
                            }
                        })
                    }
                    signalSnapshot.sizeBytes?.let {
                        put(EncodedStrings.sessionKey, it)
                    }
                    signalSnapshot.location?.let {
                        // Serialising the location is delegated to ConfigJsonMapper.
                        put(EncodedStrings.deviceKey, ConfigJsonMapper.toJson(it))
                    }
                    signalSnapshot.locale?.let {
                        put(EncodedStrings.pendingKey, it)
                    }
                    // Each KeyedValue3 becomes an object with an optional name and payload. The
                    // payload holds the time window and, if present, its state snapshot.
                    signalSnapshot.events?.let { events ->
                        put(
                            EncodedStrings.requestKey,
                            JSONArray().apply {
                                events.forEach {
                                    put(
                                        JSONObject().apply {
                                            it.name?.let { name ->
                                                put(SecureStrings.keyPrimary, name)
                                            }
                                            it.payload?.let { payload ->
                                                put(
                                                    SecureStrings.keySecondary,
                                                    JSONObject().apply {
                                                        // The window bounds are written directly, while the
                                                        // snapshot metadata beneath them is optional.
                                                        put(KeysC.keyOne, payload.startTime)
                                                        put(KeysC.keyTwo, payload.endTime)
                                                        payload.metadata?.let { metadata ->
                                                            put(
                                                                KeysC.keyThree,
                                                                JSONObject().apply {
                                                                    metadata.createdAt?.let { createdAt ->
                                                                        put(
                                                                            LookupKeys2.keyOne,
                                                                            createdAt
                                                                        )
                                                                    }
                                                                    metadata.updatedAt?.let { updatedAt ->
                                                                        put(
                                                                            LookupKeys2.keyTwo,
                                                                            updatedAt
                                                                        )
                                                                    }
                                                                    metadata.expiresAt?.let { expiresAt ->
                                                                        put(
                                                                            LookupKeys2.keyThree,
                                                                            expiresAt
                                                                        )
                                                                    }
                                                                    // Both metadata lists are converted entry by entry
                                                                    // with MetricsJson.toJson, keeping their order.
                                                                    metadata.events?.let { events ->
                                                                        put(
                                                                            LookupKeys2.keyFour,
                                                                            JSONArray().apply {
                                                                                events.forEach {
                                                                                    put(
                                                                                        MetricsJson.toJson(
                                                                                            it
                                                                                        )
                                                                                    )
                                                                                }
                                                                            }
                                                                        )
                                                                    }
                                                                    metadata.lastSeen?.let { lastSeen ->
                                                                        put(
                                                                            LookupKeys2.keyFive,
                                                                            lastSeen
                                                                        )
                                                                    }
                                                                    metadata.pending?.let { pending ->
                                                                        put(
                                                                            LookupKeys2.keySix,
                                                                            JSONArray().apply {
                                                                                pending.forEach {
                                                                                    put(
                                                                                        MetricsJson.toJson(
                                                                                            it
                                                                                        )
                                                                                    )
                                                                                }
                                                                            }
                                                                        )
                                                                    }
                                                                }
                                                            )
                                                        }
                                                    }
                                                )
                                            }
                                        }
                                    )
                                }
                            }
                        )
                    }
                    // At most one summary is present here, since the sensors list is built from
                    // usageSummary alone.
                    signalSnapshot.sensors?.let { sensors ->
                        put(
                            EncodedStrings.errorKey,
                            JSONArray()
                                .apply {
                                    // The index is unused; each summary becomes one JSON object in
                                    // the array.
                                    sensors.forEachIndexed { _, usageSummary ->
                                        put(
                                            JSONObject().apply {
                                                usageSummary.firstSeen?.let { firstSeen ->
                                                    put(UsageSummaryKeys.keyOne, firstSeen)
                                                }
                                                usageSummary.name?.let { name ->
                                                    put(UsageSummaryKeys.keyTwo, name)
                                                }
                                                usageSummary.events?.let { events ->
                                                    put(
                                                        UsageSummaryKeys.keyThree,
                                                        JSONArray().apply {
                                                            events.forEach {
                                                                put(
                                                                    JSONObject().apply {
                                                                        // Each KeyedValue4 becomes an object whose key and
                                                                        // expiry appear only when set.
                                                                        it.key?.let { keyValue ->
                                                                            put(
                                                                                EntryKeys.primary,
                                                                                keyValue
                                                                            )
                                                                        }
                                                                        it.expiresAt?.let { expiresAt ->
                                                                            put(
                                                                                EntryKeys.secondary,
                                                                                expiresAt
                                                                            )
                                                                        }
                                                                    }
                                                                )
                                                            }
                                                        }
                                                    )
                                                }
                                                usageSummary.tags?.let { tags ->
                                                    put(
                                                        UsageSummaryKeys.keyFour,
                                                        JSONArray().apply {
                                                            tags.forEach {
                                                                put(
                                                                    it
                                                                )
                                                            }
                                                        }
                                                    )
                                                }
                                                // Records go through the same MetricsJson.toJson
                                                // conversion as the snapshot metadata.
                                                usageSummary.records?.let { records ->
                                                    put(
                                                        UsageSummaryKeys.keyFive,
                                                        JSONArray().apply {
                                                            records.forEach {
                                                                put(
                                                                    MetricsJson.toJson(it)
                                                                )
                                                            }
                                                        }
                                                    )
                                                }
                                                usageSummary.lastSeen?.let { lastSeen ->
                                                    put(UsageSummaryKeys.keySix, lastSeen)
                                                }
                                                usageSummary.count?.let { count ->
                                                    put(UsageSummaryKeys.keySeven, count)
                                                }
                                            }
                                        )
                                    }
                                }
                        )
                    }
                    // The trailing scalars follow the same rule of writing only when non-null.
                    signalSnapshot.retryCount?.let {
                        put(EncodedStrings.timeoutKey, it)
                    }
                    signalSnapshot.enabled?.let {
                        put(EncodedStrings.versionKey, it)
                    }
                }
                .toString()

            // The snapshot goes to the record's telemetry slot and the JSON string to its
            // tombstone slot.
            signalSnapshot to tombstone
        } ?: (null to null)

        // The slot layout mirrors the text-branch record: the SDK-source flag and the last slot
        // are null, and the SignalSnapshot sits in the slot before it. This path has no catch, so
        // a read or decode failure propagates out of convert after use closes the stream.
        return StateRecord(
            info.pss,
            info.rss,
            info.reason,
            info.status,
            info.timestamp,
            info.description,
            info.processName,
            null,
            tombstone,
            telemetry,
            null
        )
    }
}
