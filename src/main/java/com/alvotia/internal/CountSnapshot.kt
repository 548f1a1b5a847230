package com.alvotia.internal

data class CountSnapshot(
    @JvmField val first: Int?,
    @JvmField val second: Int?,
    @JvmField val third: Int?,
    @JvmField val fourth: Int?,
    @JvmField val fifth: Int?,
    @JvmField val sixth: Int?,
) {
    /**
     * Uses Any.toString, so field values never appear in the output.
     */
    override fun toString(): String = super.toString()
}
