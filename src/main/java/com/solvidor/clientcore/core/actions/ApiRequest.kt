/*
 * Defines the contract for an API call: the endpoint, HTTP method, optional query parameters,
 * request-body encoding and response decoding, plus shared sanitizing patterns.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.HttpEndpoints
import com.solvidor.clientcore.redux.Actionable
import kotlinx.serialization.json.Json

interface ApiRequest : Actionable {
    val path: HttpEndpoints
    val verb: HTTPClient.HTTPMethod

    fun queryParams(): Map<String, String?>? = null

    /**
     * Defaults give no query parameters, an empty body and sanitized true, so implementers must
     * supply only decode.
     */
    fun encode(encoder: Json, originatingSessionId: String): String {
        return ""
    }
    fun decode(data: String, decoder: Json): ApiResponse
    fun isSanitized(): Boolean {
        return true
    }

    companion object {
        /**
         * Alternation patterns covering quotes, angle brackets and similar markup characters.
         */
        const val SANITIZE_STRING_REGEX = "\"|'|<|>|&|\\|/"
        const val SANITIZE_URL_REGEX = "\"|'|<|>|\\|javascript:"
    }
}
