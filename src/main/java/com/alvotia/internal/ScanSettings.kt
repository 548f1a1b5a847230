/*
 * Scan options held in nullable fields: numbers default to zero, flags to false and text to null.
 */
package com.alvotia.internal

data class ScanSettings(
    val count: Int? = 0,
    val label: String? = null,
    val limit: Int? = 0,
    val token: String? = null,
    val enabled: Boolean? = false,
    val retries: Int? = 0,
    val timeout: Int? = 0,
    val active: Boolean? = false,
    val startTime: Long? = 0L
) {
    /**
     * This uses Any's toString, so the token and other values are not printed.
     */
    override fun toString(): String = super.toString()

    /**
     * Mutable counterpart that carries the same nine fields and defaults as ScanSettings.
     */
    class Builder {
        var label: String? = null
        var token: String? = null
        var count: Int? = 0
        var limit: Int? = 0
        var enabled: Boolean? = false
        var retries: Int? = 0
        var timeout: Int? = 0
        var active: Boolean? = false
        var startTime: Long? = 0L

    }
}
