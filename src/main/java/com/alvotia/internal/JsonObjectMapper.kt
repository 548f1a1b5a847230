package com.alvotia.internal

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

object JsonObjectMapper : Lambda<Any?>(1), Function1<JSONObject, Any?> {

    /**
     * Holds no state; each call hands the object to LocationJson.fromJson.
     */
    override fun invoke(p1: JSONObject): Any? {
        return LocationJson.fromJson(p1)
    }
}
