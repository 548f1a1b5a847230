package com.alvotia.internal

import org.json.JSONObject as b_2

internal object ProfileFromJsonFunc : (Any?) -> PairValue {
    override fun invoke(p1: Any?): PairValue {
        // Throws ClassCastException for any input that is not a b_2 object.
        val b = p1 as b_2
        val key = ConfigStrings2.firstValue
        // A side whose key is absent or JSON null is decoded as null.
        return PairValue(
        left = if (!b.isNull(key)) ProfileJsonConverter.fromJson(b.getJSONObject(key)) else null,
        right = if (!b.isNull(ConfigStrings2.secondValue)) JsonConverter3.fromJson(b.getJSONObject(ConfigStrings2.secondValue)) else null,
            )
    }
}
