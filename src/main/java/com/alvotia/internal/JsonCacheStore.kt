/*
 * Supplies the JSON codec, transport and comparator for StringIntPair values; the transport wraps
 * the advertising ID provider in a NamedSource.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class JsonCacheStore(provider: AdvertisingIdProvider) : Factories<StringIntPair> {
    private val storage = NamedSource(provider)
    /**
     * Encoding writes name and code under TokenStrings keys; decoding reads them back and throws
     * IllegalArgumentException when either key is missing or JSON null.
     */
    private val channel = JsonConverter(
        encode = { pair ->
            JSONObject().apply {
                put(TokenStrings.NAME, pair.name)
                put(TokenStrings.CODE, pair.code)
            }
        },
        decode = { json ->
            if (json.isNull(TokenStrings.NAME)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val name = json.getString(TokenStrings.NAME)
            if (json.isNull(TokenStrings.CODE)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            }
            val code = json.getInt(TokenStrings.CODE)
            StringIntPair(code, name)
        }
    )

    override val serializer: StringCodec = channel
    override val transport: Callbacks<*> = storage
    override val isEnabled: Boolean = true
    /**
     * This getter builds a new comparator each time the property is read.
     */
    override val comparator: EqualityChecker<StringIntPair>
        get() = InequalityComparator()
}
