package com.alvotia.internal

import org.json.JSONObject

object TimestampJsonMapper : (LongPair) -> JSONObject {

    /**
     * Null bounds are left out rather than written as JSON null.
     */
    override fun invoke(longPair: LongPair): JSONObject = JSONObject().apply {
        longPair.minValue?.let { put(DecryptedStringsB.FIRST_TEXT, it) }

        longPair.maxValue?.let { put(DecryptedStringsB.SECOND_TEXT, it) }
    }

}
