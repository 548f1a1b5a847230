/*
 * Generic Gson-mapped wrapper pairing a nullable payload under the "response" key with a nullable
 * string map under "oob".
 */
package app.brivinia

import com.google.gson.annotations.SerializedName

data class RiderResponse<T>(
    @SerializedName("response") val model: T?,
    @SerializedName("oob") val outOfBounds: Map<String, String>?
)
