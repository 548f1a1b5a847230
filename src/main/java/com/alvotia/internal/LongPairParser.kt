package com.alvotia.internal

import org.json.JSONObject

internal object LongPairParser : (JSONObject) -> LongPair {
    override fun invoke(json: JSONObject): LongPair {
        val minKey = DecryptedStringsB.FIRST_TEXT
        val maxKey = DecryptedStringsB.SECOND_TEXT
        // A missing or JSON null key gives a null bound; non-numeric values still throw
        // JSONException.
        return LongPair(
            min = if (!json.isNull(minKey)) json.getLong(minKey) else null,
            max = if (!json.isNull(maxKey)) json.getLong(maxKey) else null,
        )
    }
}
