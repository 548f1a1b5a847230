/*
 * Gives a Factories consumer everything needed to handle VersionedRecord values: a
 * VersionCollector built from the snapshot as transport, a JSON string codec pairing the
 * serializer and parser below, and an InequalityComparator. A record becomes a JSONObject and
 * comes back through the two private objects. They share the ProbeKeys names, so changing a key on
 * one side means changing it on the other.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class CacheRepository(
    snapshot: ScanOptions
) : Factories<VersionedRecord> {

    /**
     * Built once at construction, so every getTransport call returns the same collector.
     */
    private val dataSource = VersionCollector(snapshot)

    override fun isEnabled() = true

    private val jsonCodec = JsonConverter(CacheEntrySerializer, CacheEntryParser)

    override fun getSerializer(): StringCodec<VersionedRecord> =
        jsonCodec

    override fun getTransport(): Callbacks<VersionedRecord> =
        dataSource

    override fun getComparator(): EqualityChecker<VersionedRecord> =
        InequalityComparator()

    private object CacheEntrySerializer : (VersionedRecord) -> JSONObject {
        override fun invoke(record: VersionedRecord): JSONObject {
            return JSONObject().apply {
                // A null key is left out of the JSON, and the parser reads an absent key back as
                // null.
                // The record's fields in order: key, label, priority, expiry.
                record.what?.let { key ->
                    put(ProbeKeys.firstKey, key)
                }
                put(ProbeKeys.secondKey, record.abortCode)
                put(ProbeKeys.thirdKey, record.score)
                put(ProbeKeys.fourthKey, record.durationMs)
            }
        }
    }

    private object CacheEntryParser : (JSONObject) -> VersionedRecord {
        override fun invoke(json: JSONObject) = json.run {
            // Only the key may be absent: a missing or JSON-null key gives a record with a null
            // key instead of an error.
            val key = if (!isNull(ProbeKeys.firstKey)) {
                getString(ProbeKeys.firstKey)
            } else {
                null
            }
            // The other three fields are required. A missing or null value throws
            // IllegalArgumentException before its getter runs, so a partial object never yields a
            // record.
            if (isNull(ProbeKeys.secondKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val label = getString(ProbeKeys.secondKey)
            if (isNull(ProbeKeys.thirdKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val priority = getInt(ProbeKeys.thirdKey)
            if (isNull(ProbeKeys.fourthKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val expiresAt = getLong(ProbeKeys.fourthKey)
            VersionedRecord(
                key,
                label,
                priority,
                expiresAt
            )
        }
    }
}
