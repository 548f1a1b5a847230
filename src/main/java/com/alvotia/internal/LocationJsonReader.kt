package com.alvotia.internal

import org.json.JSONObject as b_2

/**
 * The parsed result is typed as Any, so callers must cast it.
 */
internal object LocationJsonReader : (b_2) -> Any {
    override fun invoke(json: b_2) = LocationJson.fromJson(json)
}
