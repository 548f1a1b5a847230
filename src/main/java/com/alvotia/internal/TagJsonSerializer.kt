package com.alvotia.internal

import org.json.JSONObject

/** Serializes [StringPair2] to [JSONObject]. */
internal object TagJsonSerializer : (StringPair2) -> JSONObject {
    override fun invoke(value: StringPair2): JSONObject {
        return JSONObject().apply {
            // Null parts are skipped, so the parser reads them back as null.
            value.first?.let { put(CryptoConstants2.decodedFirst, it) }
            value.second?.let { put(CryptoConstants2.decodedSecond, it) }
        }
    }
}
