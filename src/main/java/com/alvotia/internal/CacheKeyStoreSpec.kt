package com.alvotia.internal

import org.json.JSONObject

internal class CacheKeyStoreSpec(clock: Clock2) : Factories<CacheKey> {
    override val isEnabled: Boolean = true
    override val transport: Callbacks<CacheKey> = SnapshotProvider(clock)
    override val serializer: StringCodec<CacheKey> = JsonCodec<CacheKey>(
        { value: CacheKey ->
            JSONObject().apply {
                put(CacheKeyJsonKeys.FIRST_VALUE, value.firstValue)
                put(CacheKeyJsonKeys.SECOND_VALUE, value.secondValue)
                // The optional value is written only when present, so its key is left out instead
                // of being written as null.
                value.optionalValue?.let { put(CacheKeyJsonKeys.OPTIONAL_VALUE, it) }
                put(CacheKeyJsonKeys.TEXT, value.text)
            }
        },
        { json: JSONObject ->
            if (json.isNull(CacheKeyJsonKeys.FIRST_VALUE)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val firstValue = json.getLong(CacheKeyJsonKeys.FIRST_VALUE)
            if (json.isNull(CacheKeyJsonKeys.SECOND_VALUE)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val secondValue = json.getLong(CacheKeyJsonKeys.SECOND_VALUE)
            // A missing or null optional value decodes to null, which matches how encode leaves it
            // out.
            val optionalValue = if (!json.isNull(CacheKeyJsonKeys.OPTIONAL_VALUE)) {
                json.getLong(CacheKeyJsonKeys.OPTIONAL_VALUE)
            } else {
                null
            }
            if (json.isNull(CacheKeyJsonKeys.TEXT)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val text = json.getString(CacheKeyJsonKeys.TEXT)
            CacheKey(firstValue, secondValue, optionalValue, text)
        }
    )

    /**
     * A new comparator is built on every read of this property.
     */
    override val comparator: EqualityChecker<CacheKey>
        get() = InequalityComparator()
}
