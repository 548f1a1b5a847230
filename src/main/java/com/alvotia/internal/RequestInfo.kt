package com.alvotia.internal

data class RequestInfo(
    val name: String? = null,
    val value: String? = null,
    val headers: Map<String, String>? = null,
    val token: String? = null,
) {
    /**
     * Uses the default object toString, so field values are never printed.
     */
    override fun toString(): String = super.toString()
}
