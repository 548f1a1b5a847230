package com.alvotia

/**
 * The options the Alvotia client starts with: the app's client id and four switches, in the order
 * the SDK compares them (enabled, debug, verbose, strict).
 */
class AlvotiaOptions(
    @JvmField val label: String,
    @JvmField val enabled: Boolean,
    @JvmField val debug: Boolean,
    @JvmField val verbose: Boolean,
    @JvmField val strict: Boolean,
)
