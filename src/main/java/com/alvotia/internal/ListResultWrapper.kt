package com.alvotia.internal

import kotlin.Result
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SubscriptionRegistry(
    val onAccepted: Function1<Result<NamedValue<List<Long>>>, Unit>,
    val source: LongListSource
) : Lambda<Unit>(1), Function1<List<Long>, Unit> {
    /**
     * Always reports success, pairing the raw payload with a reference that wraps the same list.
     */
    override fun invoke(payload: List<Long>) {
        val name = source.name
        val content = LongListContent(payload)
        onAccepted(Result.success(NamedPayload(name, payload, ContentReference(content))))
    }
}
