/*
 * Enumerates payment gateways; each constant keeps its wire string twice, once for Gson through
 * SerializedName and once in value for fromValue lookup, so the two must stay identical.
 */
package com.cydaza.rider.domain.payment.gateway

import com.cydaza.rider.domain.utils.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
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

    /**
     * The constant name differs from its wire string; serialization and lookup both go by the
     * string.
     */
    @SerializedName("kash_wallet")
    AS_WALLET("kash_wallet"),

    @SerializedName("cydaza_wallet")
    CYDAZA_WALLET("cydaza_wallet");

    fun isMercadoPago(): Boolean =
        this == MERCADOPAGO_ARGENTINA || this == MERCADOPAGO_URUGUAY || this == MERCADOPAGO_CHILE

    companion object {
        /**
         * Returns null for any string matching no constant, including case variants, since the
         * comparison is exact.
         */
        fun fromValue(value: String) = entries.find { it.value == value }
    }
}
