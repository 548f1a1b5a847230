package com.alvotia.internal

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class StringFieldSetter3(
    val value: String?
) : Lambda<Unit>(1), Function1<ConfigPayloadHolder, Unit> {
    /**
     * Overwrites the builder's model with the captured value on every call.
     */
    override fun invoke(p1: ConfigPayloadHolder) {
        p1.model = value
    }
}
