package com.alvotia.internal

/**
 * Both fields are nullable, so either may be missing independently of the other.
 */
internal data class FlagPair(
    val enabled: Boolean?,
    val details: NfcAntennaData?
)
