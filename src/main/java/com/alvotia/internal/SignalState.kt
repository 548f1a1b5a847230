package com.alvotia.internal

/**
 * Equality and hashing still compare both features and enabled.
 */
internal data class SignalState(
    val features: Category,
    val enabled: Boolean
) {
    // Object's default string instead of the generated field listing
    override fun toString(): String = super.toString()
}
