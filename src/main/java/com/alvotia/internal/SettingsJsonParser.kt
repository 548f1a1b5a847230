package com.alvotia.internal

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

object SettingsJsonParser : Lambda<Any?>(1), Function1<JSONObject, Any?> {
    /**
     * Parsing is left to IntListJson.fromJson; the let wrapper adds no behavior.
     */
    override fun invoke(p1: JSONObject): Any? {
        return p1.let { IntListJson.fromJson(it) }
    }
}
