/*
 * Data class that wraps a single Level2 value as an Identity2, with equality and hashing taken
 * from that value.
 */
package com.alvotia.internal

internal data class ValueWrapper(
    val value: Level2
): Identity2
