package com.alvotia.internal

import org.json.JSONObject

object IntParser : (Any?) -> GooglePlayServicesInfo {
    override fun invoke(p1: Any?): GooglePlayServicesInfo {
        val payload = p1 as JSONObject
        val key = ResourceStrings.value
        // A missing key or a JSON null gives null; otherwise getInt throws if the value is not
        // numeric.
        return GooglePlayServicesInfo(if (payload.isNull(key)) null else payload.getInt(key))
    }
}
