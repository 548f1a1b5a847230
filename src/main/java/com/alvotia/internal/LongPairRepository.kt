/*
 * Stores a min/max LongPair, collected by MemoryInfoCollector, as JSON. Each read of comparator
 * returns a new InequalityComparator.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class LongPairRepository(context: AppContext) : Factories<LongPair> {

    override val transport = MemoryInfoCollector(context)
    override val isEnabled = true

    override val storage: StringCodec<LongPair> = JsonConverter<LongPair>(
        encode = { value ->
            JSONObject().apply {
                // A null bound is left out of the object rather than written as JSON null.
                // decode's isNull check reads the missing key back as null, so min=5 with max=null
                // round-trips to the same pair.
                value.min?.let { put(CryptoKeys.primary, it.toLong()) }
                value.max?.let { put(CryptoKeys.secondary, it.toLong()) }
            }
        },
        decode = { json ->
            LongPair(
                min = if (!json.isNull(CryptoKeys.primary)) json.getLong(CryptoKeys.primary) else null,
                max = if (!json.isNull(CryptoKeys.secondary)) json.getLong(CryptoKeys.secondary) else null,
            )
        },
    )

    override val comparator: EqualityChecker<LongPair>
        get() = InequalityComparator()
}
