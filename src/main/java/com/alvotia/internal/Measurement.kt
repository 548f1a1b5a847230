/*
 * Holds a required score with an optional label, count and ratio.
 */
package com.alvotia.internal

data class Measurement(
    val score: Double,
    val label: String?,
    val count: Int?,
    val ratio: Double?,
)
