package com.alvotia.internal

import org.json.JSONObject as b_2

internal object LocationStatusToJsonMapper : (BooleanPair2) -> b_2 {
    override fun invoke(value: BooleanPair2): b_2 {
        // Writes exactly the two keys LocationStatusFromJsonParser requires.
        return b_2().apply {
            put(LocationStatusKeys.first, value.first)
            put(LocationStatusKeys.second, value.second)
        }
    }
}
