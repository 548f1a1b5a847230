package com.alvotia.internal

import org.json.JSONObject

/** Parses [StringPair] from [JSONObject]. */
internal object PairJsonParser : (JSONObject) -> StringPair {
    /**
     * A missing key or JSON null yields null, matching the serializer, which omits null fields.
     */
    override fun invoke(json: JSONObject): StringPair {
        return StringPair(
            if (!json.isNull(CryptoStrings.primary)) json.getString(CryptoStrings.primary) else null,
            if (!json.isNull(CryptoStrings.secondary)) json.getString(CryptoStrings.secondary) else null,
        )
    }
}
