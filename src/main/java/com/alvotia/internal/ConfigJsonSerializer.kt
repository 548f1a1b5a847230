package com.alvotia.internal

/** Serializes [PolicyLists] to JSON. */
internal object ConfigJsonSerializer : (PolicyLists) -> Any {
    /**
     * Must write the same RequestJsonMapper2 keys that ConfigJsonParser reads back.
     */
    override fun invoke(value: PolicyLists) = RequestJsonMapper2.toJson(value)
}
