package com.alvotia.internal

import org.json.JSONObject

object TimestampMapConverter : (TimestampMap) -> JSONObject? {

    /**
     * May return null; the builder's result is passed through as is.
     */
    override fun invoke(map: TimestampMap): JSONObject? = CounterPayloadBuilder.buildCounters(map)

}
