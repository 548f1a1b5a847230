/*
 * Function object that turns an EventRecord into JSON through RecordJsonCodec.toJson.
 */
package com.alvotia.internal

import org.json.JSONObject as b_2

internal object EntryMapperLambda : (EventRecord) -> b_2 {
    override fun invoke(p1: EventRecord) =
        RecordJsonCodec.toJson(p1)
}
