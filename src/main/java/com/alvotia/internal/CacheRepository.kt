package com.alvotia.internal

import org.json.JSONObject

internal class CacheRepository(
    snapshot: SignalSnapshot
) : Factories<VersionedRecord> {

    private val dataSource = VersionCollector(snapshot)

    override val isEnabled = true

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
                record.key?.let { key ->
                    put(ProbeKeys.firstKey, key)
                }
                put(ProbeKeys.secondKey, record.label)
                put(ProbeKeys.thirdKey, record.priority)
                put(ProbeKeys.fourthKey, record.expiresAt)
            }
        }
    }

    private object CacheEntryParser : (JSONObject) -> VersionedRecord {
        override fun invoke(json: JSONObject) = json.run {
            val key = if (!isNull(ProbeKeys.firstKey)) {
                getString(ProbeKeys.firstKey)
            } else {
                null
            }
            // An absent or JSON-null label, priority or expiry makes parsing throw instead of
            // falling back to a default.
            if (isNull(ProbeKeys.secondKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val label = getString(ProbeKeys.secondKey)
            if (isNull(ProbeKeys.thirdKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            // getInt and getLong throw JSONException when the stored value cannot be read as a
            // number.
            val priority = getInt(ProbeKeys.thirdKey)
            if (isNull(ProbeKeys.fourthKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val expiresAt = getLong(ProbeKeys.fourthKey)
            VersionedRecord(
                key = key,
                label = label,
                priority = priority,
                expiresAt = expiresAt
            )
        }
    }
}
