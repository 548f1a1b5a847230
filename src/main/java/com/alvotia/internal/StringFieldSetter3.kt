package com.alvotia.internal

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class StringFieldSetter3(
    val value: String
) : Lambda<Unit>(1), Function1<ContentBuilder, Unit> {
    /**
     * Overwrites the builder's model with the captured value on every call.
     */
    override fun invoke(p1: ContentBuilder) {
        p1.model = value
    }
}
