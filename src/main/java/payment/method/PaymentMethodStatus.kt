/*
 * Payment method states, each matched to the same string in Gson JSON and in value.
 */
package payment.method

import com.google.gson.annotations.SerializedName

enum class PaymentMethodStatus(val value: String) {
    @SerializedName("valid")
    VALID("valid"),
    @SerializedName("about_to_expire")
    ABOUT_TO_EXPIRE("about_to_expire"),
    @SerializedName("expired")
    EXPIRED("expired"),
    @SerializedName("unavailable")
    UNAVAILABLE("unavailable"),
    @SerializedName("unsupported")
    UNSUPPORTED("unsupported");

    /**
     * True for both UNAVAILABLE and UNSUPPORTED, so Apple Pay methods marked by the repository
     * count as unavailable.
     */
    fun isUnavailable(): Boolean =
            this == UNAVAILABLE || this == UNSUPPORTED

    companion object
}
