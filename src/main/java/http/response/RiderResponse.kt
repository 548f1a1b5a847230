/*
 * Gson envelope holding the payload under "response" and an optional "oob" string map.
 */
package http.response

import com.google.gson.annotations.SerializedName

data class RiderResponse<T>(
    @SerializedName("response") val model: T,
    @SerializedName("oob") val outOfBounds: Map<String, String>?
)
