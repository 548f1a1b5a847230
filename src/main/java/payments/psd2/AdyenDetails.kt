/*
 * Holds the optional 3-D Secure fingerprint and challenge result tokens that Gson reads from
 * dotted JSON keys.
 */
package payments.psd2

import com.google.gson.annotations.SerializedName

data class AdyenDetails(
    @SerializedName("threeds2.fingerprint") val fingerprint: String? = null,
    @SerializedName("threeds2.challengeResult") val challengeResult: String? = null
)
