package com.alvotia.internal

import org.json.JSONObject as b_2

internal data class TimedJson(
    val json: b_2,
    val startTime: Long,
    val endTime: Long,
) {
    /**
     * This prints the Any identity form, so the JSON payload is not dumped into logs.
     */
    override fun toString(): String = super.toString()
}
