/*
 * Function object that rebuilds an EventRecord from JSON through RecordJsonCodec.fromJson.
 */
package com.alvotia.internal

import org.json.JSONObject as b_2

internal object JsonMapperLambda : (b_2) -> EventRecord {
    override fun invoke(p1: b_2) =
        RecordJsonCodec.fromJson(p1)
}
