package com.alvotia.internal

import org.json.JSONObject

internal data class ResponseRecord(
    val json: JSONObject,
    val kind: NetworkStatus,
    val code: Int,
    val count: Int?,
) {
    /**
     * Uses Any.toString, so the payload and status are never printed.
     */
    override fun toString(): String = super.toString()
}
