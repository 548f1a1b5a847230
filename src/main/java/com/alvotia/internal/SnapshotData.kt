/*
 * Timing, label, count and tag values, where only count is required. toString prints Any's form.
 */
package com.alvotia.internal

internal data class SnapshotData(
    val startTime: Long? = null,
    val endTime: Long? = null,
    val duration: Long? = null,
    val label: String? = null,
    val count: Int,
    val note: String? = null,
    val tags: List<String>? = null,
) {
    override fun toString(): String = super.toString()
}
