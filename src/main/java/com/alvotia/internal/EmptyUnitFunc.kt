package com.alvotia.internal

/**
 * A no-op for places that need a callback but have nothing to do.
 */
internal object EmptyUnitFunc : () -> Unit {
    override fun invoke() {
    }
}
