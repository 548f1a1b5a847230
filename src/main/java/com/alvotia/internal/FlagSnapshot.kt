package com.alvotia.internal

internal data class FlagSnapshot(
    val enabled: Boolean,
    val primaryFlag: Boolean?,
    val primaryTime: Long?,
    val secondaryTime: Long?,
    val secondaryFlag: Boolean?,
    val tertiaryTime: Long?,
    val lastTime: Long?
) {
    /**
     * Uses Any.toString, so field values never appear in the string.
     */
    override fun toString(): String = super.toString()
}
