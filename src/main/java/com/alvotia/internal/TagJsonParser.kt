package com.alvotia.internal

import org.json.JSONObject

/** Parses [StringPair2] from [JSONObject]. */
internal object TagJsonParser : (JSONObject) -> StringPair2 {
    /**
     * Missing or null keys give null parts, matching the serializer, which omits null fields.
     */
    override fun invoke(json: JSONObject): StringPair2 {
        return StringPair2(
            if (!json.isNull(CryptoConstants2.decodedFirst)) json.getString(CryptoConstants2.decodedFirst) else null,
            if (!json.isNull(CryptoConstants2.decodedSecond)) json.getString(CryptoConstants2.decodedSecond) else null,
        )
    }
}
