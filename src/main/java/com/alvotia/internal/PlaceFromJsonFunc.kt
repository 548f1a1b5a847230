package com.alvotia.internal

import org.json.JSONObject as b_2

internal object PlaceFromJsonFunc : (Any?) -> SignalSnapshot2 {
    override fun invoke(p1: Any?): SignalSnapshot2 {
        // Fields whose keys are missing or JSON null come back as null.
        val b = p1 as b_2
        return SignalSnapshot2(
            label = if (!b.isNull(StringKeysA.ITEM_1)) b.getString(StringKeysA.ITEM_1) else null,
            traceId = if (!b.isNull(StringKeysA.ITEM_2)) b.getString(StringKeysA.ITEM_2) else null,
            metadata = if (!b.isNull(StringKeysA.ITEM_3)) b.getInt(StringKeysA.ITEM_3) else null,
            telemetry = if (!b.isNull(StringKeysA.ITEM_4)) b.getDouble(StringKeysA.ITEM_4).toFloat() else null,
        )
    }
}
