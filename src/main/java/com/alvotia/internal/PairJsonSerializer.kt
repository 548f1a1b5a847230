package com.alvotia.internal

import org.json.JSONObject

/** Serializes [StringPair] to [JSONObject]. */
internal object PairJsonSerializer : (StringPair) -> JSONObject {
    override fun invoke(value: StringPair): JSONObject {
        return JSONObject().apply {
            // Null fields are left out, so the parser reads them back as null.
            value.firstValue?.let { put(CryptoStrings.primary, it) }
            value.secondValue?.let { put(CryptoStrings.secondary, it) }
        }
    }
}
