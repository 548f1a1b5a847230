/*
 * Converts a CountSnapshot to JSON by delegating to IntFieldsJson.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object ResultMapper4 : (CountSnapshot) -> JSONObject {
    override fun invoke(snapshot: CountSnapshot): JSONObject =
        IntFieldsJson.toJson(snapshot)
}
