/*
 * Gson-mapped 3DS2 details with an optional fingerprint and challenge result, both null by
 * default.
 */
package adyen

import com.google.gson.annotations.SerializedName

data class AdyenDetails(
    @SerializedName("threeds2.fingerprint")
    val fingerprint: String? = null,
    @SerializedName("threeds2.challengeResult")
    val challengeResult: String? = null
)
