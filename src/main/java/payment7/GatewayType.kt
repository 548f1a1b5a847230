/*
 * Payment gateway kinds, each tied to a wire string. Gson reads and writes enums through the
 * SerializedName values, while fromValue looks up plain strings through value. Both therefore need
 * to hold the same text for each entry, or JSON parsing and string lookup will disagree.
 */
package payment7

import com.google.gson.annotations.SerializedName

enum class GatewayType(val value: String) {
    @SerializedName("jalrevik")
    JALREVIK("jalrevik"),
    @SerializedName("paypal")
    PAYPAL("paypal"),
    @SerializedName("paypal_br")
    PAYPAL_BRAZIL("paypal_br"),
    @SerializedName("oneclick")
    ONECLICK("oneclick"),
    @SerializedName("rakuten")
    RAKUTEN("rakuten"),
    @SerializedName("cash")
    CASH("cash"),
    @SerializedName("pos")
    POS("pos"),
    @SerializedName("gpay")
    GPAY("gpay"),
    @SerializedName("applepay")
    APPLEPAY("applepay"),
    @SerializedName("mercadopago_ar")
    MERCADOPAGO_ARGENTINA("mercadopago_ar"),
    @SerializedName("mercadopago_uy")
    MERCADOPAGO_URUGUAY("mercadopago_uy"),
    @SerializedName("mercadopago_cl")
    MERCADOPAGO_CHILE("mercadopago_cl"),
    @SerializedName("kash_wallet")
    AS_WALLET("kash_wallet"),
    @SerializedName("cydaza_wallet")
    CYDAZA_WALLET("cydaza_wallet");

    /**
     * True only for the three MercadoPago regional entries. WebEngineGatewayAvailability bases its
     * result on this.
     */
    val isMercadoPago
        get() = this == MERCADOPAGO_ARGENTINA || this == MERCADOPAGO_URUGUAY || this == MERCADOPAGO_CHILE

    companion object {
        /**
         * Returns null rather than a default for an unknown string, e.g. "visa".
         */
        fun fromValue(value: String) = entries.firstOrNull { it.value == value }
    }
}
