/*
 * Immutable set of signal flags: by default state is null, enabled is true and the other flags are
 * false.
 */
package com.alvotia.internal.policy

internal data class SignalSnapshot(
    val state: String? = null,
    val hasState: Boolean = false,
    val enabled: Boolean = true,
    val allowed: Boolean = false,
    val required: Boolean = false,
    val pending: Boolean = false,
)
