package com.alvotia.internal

object ResultMapperFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Throws ClassCastException for anything but an AccessPoint, null included.
        return LocationJson.toJson(p1 as AccessPoint)
    }
}
