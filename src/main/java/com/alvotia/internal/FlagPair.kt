/*
 * Immutable pair of an optional enabled flag and optional scan details, exposed as plain Java
 * fields.
 */
package com.alvotia.internal

internal data class FlagPair(
    @JvmField val enabled: Boolean?,
    @JvmField val details: ScanResult2?
)
