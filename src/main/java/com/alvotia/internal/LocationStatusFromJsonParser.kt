package com.alvotia.internal

import org.json.JSONObject as b_2

internal object LocationStatusFromJsonParser : (b_2) -> BooleanPair2 {
    /**
     * Each field is checked with isNull before getBoolean. A null first field throws before the
     * second key is looked at.
     */
    override fun invoke(json: b_2): BooleanPair2 {
        val firstKey = LocationStatusKeys.first
        if (json.isNull(firstKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        }
        val first = json.getBoolean(firstKey)
        val secondKey = LocationStatusKeys.second
        if (json.isNull(secondKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        }
        val second = json.getBoolean(secondKey)
        return BooleanPair2(first, second)
    }
}
