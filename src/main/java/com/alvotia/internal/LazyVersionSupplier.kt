package com.alvotia.internal

/**
 * Returns LocationPoller's unavailable message, read on each invocation.
 */
internal object LazyVersionSupplier : () -> String {
    override fun invoke(): String {
        return LocationPoller.unavailableMessage
    }
}
