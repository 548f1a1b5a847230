package com.alvotia.internal

import org.json.JSONObject

object TimestampJsonMapper : (LongPair) -> JSONObject {

    /**
     * Null bounds are left out rather than written as JSON null.
     */
    override fun invoke(longPair: LongPair): JSONObject = JSONObject().apply {
        longPair.min?.let { put(DecryptedStringsB.FIRST_TEXT, it) }

        longPair.max?.let { put(DecryptedStringsB.SECOND_TEXT, it) }
    }

}
