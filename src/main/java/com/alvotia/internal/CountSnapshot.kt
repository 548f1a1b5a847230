package com.alvotia.internal

data class CountSnapshot(
    val first: Int?,
    val second: Int?,
    val third: Int?,
    val fourth: Int?,
    val fifth: Int?,
    val sixth: Int?,
) {
    /**
     * Uses Any.toString, so field values never appear in the output.
     */
    override fun toString(): String = super.toString()
}
