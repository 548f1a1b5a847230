/*
 * Immutable batch of a timestamp, a count and optional ids.
 */
package com.alvotia.internal

data class SampleBatch(
    val timestamp: Long, val count: Int, val ids: List<String>?) {
    override fun toString(): String = super.toString()
}
