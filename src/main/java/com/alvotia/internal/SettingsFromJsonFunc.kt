package com.alvotia.internal

internal object SettingsFromJsonFunc : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Throws ClassCastException unless the input is a ChecksResult.
        return JsonConverter2.toJson(p1 as ChecksResult)
    }
}
