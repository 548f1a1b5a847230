package com.alvotia.internal

/**
 * Two integer lists (IntListJson writes them under two keys); HeaderBinding puts one into
 * ConfigPayloadHolder.settingsValue.
 */
data class IntListPair(
    @JvmField val primary: List<Int>,
    @JvmField val secondary: List<Int>,
) {
    // Identity-based string; the lists are not listed.
    override fun toString(): String = super.toString()
}
