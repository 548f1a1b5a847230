package com.alvotia.internal

/** Wraps a [SignalKind]. */
internal data class KeyIdentityWrapper(val key: SignalKind) : Identity2 {
    // Object's default string instead of the generated field listing
    override fun toString(): String = super.toString()
}
