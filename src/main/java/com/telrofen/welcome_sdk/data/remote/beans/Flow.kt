package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep
import org.json.JSONObject

/**
 * One onboarding flow as the server lists it (ResponseFetchAllFlows) or returns it (fetchFlow,
 * IncodeWelcome.FetchFlowListener): its id and name. parseFlowOrNull skips an entry without an id.
 */
@Keep
class Flow(val id: String, val name: String?) {
    companion object {
        @JvmStatic
        fun parseFlowOrNull(json: JSONObject): Flow? {
            val id = json.optString("id", "")
            if (id.isEmpty()) return null
            return Flow(id, json.optString("name", "").ifEmpty { null })
        }
    }
}
