/*
 * A metrics record whose numeric fields default to 0 and text fields to null; Builder repeats the
 * same fields and defaults as mutable vars.
 */
package com.alvotia.internal

internal data class MetricsDto(
    val startTime: Long? = 0,
    val endTime: Long? = 0,
    val duration: Long? = 0,
    val userAgent: String? = null,
    val count: Long? = 0,
    val region: String? = null,
    val bytes: Long? = 0,
    val platform: String? = null,
) {
    override fun toString(): String = super.toString()

    class Builder {
        var startTime: Long? = 0
        var endTime: Long? = 0
        var duration: Long? = 0
        var userAgent: String? = null
        var count: Long? = 0
        var region: String? = null
        var bytes: Long? = 0
        var platform: String? = null
    }
}
