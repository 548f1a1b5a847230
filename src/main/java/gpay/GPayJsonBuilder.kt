/*
 * Builds Google Pay API version 2.0 request JSON from GPayConfig and GPayTransaction, and reads
 * the gateway token back out of returned PaymentData. Small builders each return one fragment: the
 * version header, the card method, the tokenization spec, the transaction info and the merchant
 * info. The composite builders nest those fragments. buildPaymentDataRequestJson assembles the
 * full payment request, while the readiness check uses only the header plus the bare card method.
 * The object keeps no state, and every call returns newly created JSON objects.
 */
package gpay

import com.google.android.gms.wallet.PaymentData
import gpay2.GPayConfig
import gpay2.GPayTransaction
import logging3.loggerOf
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GPayJsonBuilder {

    fun buildBaseRequest(): JSONObject {
        return JSONObject()
            .put(API_VERSION_KEY, API_VERSION)
            .put(API_MINOR_VERSION_KEY, API_MINOR_VERSION)
    }

    /**
     * Produces {type: CARD, parameters: {allowedAuthMethods, allowedCardNetworks,
     * allowPrepaidCards: false}}, so prepaid cards are always excluded.
     */
    fun buildCardPaymentMethod(gPayConfig: GPayConfig): JSONObject {
        return JSONObject().apply {
            put(TYPE_KEY, CARD_PAYMENT_METHOD)
            put(
                PARAMETERS_KEY,
                JSONObject()
                    .put(ALLOWED_AUTH_METHODS_KEY, buildAllowedAuthMethods(gPayConfig))
                    .put(ALLOWED_CARD_NETWORKS_KEY, buildAllowedCardNetworks(gPayConfig))
                    .put(ALLOW_PREPAID_CARDS_KEY, false)
            )
        }
    }

    fun buildPaymentMethodRequest(
        transaction: GPayTransaction,
        gPayConfig: GPayConfig
    ): JSONObject {
        // JSONObject.put returns the same object, so this returns the fresh card method with
        // tokenizationSpecification added beside type and parameters.
        return buildCardPaymentMethod(gPayConfig).put(
            TOKENIZATION_SPECIFICATION_KEY,
            buildTokenizationSpecification(transaction)
        )
    }

    fun buildTokenizationSpecification(transaction: GPayTransaction): JSONObject {
        return JSONObject().apply {
            put(TYPE_KEY, PAYMENT_GATEWAY_TOKENIZATION_SPEC)
            // The gateway name and the gateway merchant id come from the transaction, not the
            // config.
            put(
                PARAMETERS_KEY,
                JSONObject()
                    .put(GATEWAY_KEY, transaction.gateway)
                    .put(GATEWAY_MERCHANT_ID_KEY, transaction.gatewayMerchantId)
            )
        }
    }

    fun buildTransactionInfo(transaction: GPayTransaction): JSONObject {
        return JSONObject().apply {
            // The price string comes from the transaction's own formatter. The status is always
            // sent as ESTIMATED.
            put(TOTAL_PRICE_KEY, transaction.getTotalPriceFormatted())
            put(TOTAL_PRICE_STATUS_KEY, TOTAL_PRICE_STATUS_VALUE)
            put(TOTAL_PRICE_LABEL_KEY, transaction.totalPriceLabel)
            put(CURRENCY_CODE_KEY, transaction.currencyCode)
            put(COUNTRY_CODE_KEY, transaction.countryCode)
        }
    }

    fun buildMerchantInfo(transaction: GPayTransaction): JSONObject {
        return JSONObject()
            .put(MERCHANT_NAME_KEY, transaction.merchantName)
    }

    /**
     * Copies the networks in list order. Duplicates are kept, and an empty list yields an empty
     * array.
     */
    fun buildAllowedCardNetworks(gPayConfig: GPayConfig): JSONArray {
        return JSONArray().apply {
            gPayConfig.allowedCardNetworks.forEach {
                put(it)
            }
        }
    }

    fun buildAllowedAuthMethods(gPayConfig: GPayConfig): JSONArray {
        return JSONArray().apply {
            gPayConfig.allowedAuthMethods.forEach {
                put(it)
            }
        }
    }

    /**
     * Wraps the header, a one-element allowedPaymentMethods array, transactionInfo and
     * merchantInfo. Any JSONException while building is logged as a warning and turned into a null
     * result.
     */
    fun buildPaymentDataRequestJson(transaction: GPayTransaction, gPayConfig: GPayConfig): JSONObject? {
        return try {
            JSONObject(buildBaseRequest().toString()).apply {
                put(ALLOWED_PAYMENT_METHOD_KEY, JSONArray().put(buildPaymentMethodRequest(transaction, gPayConfig)))
                put(TRANSACTION_INFO_KEY, buildTransactionInfo(transaction))
                put(MERCHANT_INFO_KEY, buildMerchantInfo(transaction))
            }
        } catch (e: JSONException) {
            loggerOf(this).warning(e.toString())
            null
        }
    }

    /**
     * Follows paymentMethodData.tokenizationData.token. A missing key makes getJSONObject or
     * getString throw JSONException, which is not caught here.
     */
    fun extractToken(paymentData: PaymentData): String {
        val paymentDataJson = JSONObject(paymentData.toJson())
        return paymentDataJson
            .getJSONObject(PAYMENT_METHOD_DATA_KEY)
            .getJSONObject(TOKENIZATION_DATA_KEY)
            .getString("token")
    }

    /**
     * Constants for the fixed values and the JSON key names used in the requests and in token
     * extraction.
     */
    private const val API_VERSION = 2
    private const val API_MINOR_VERSION = 0
    private const val CARD_PAYMENT_METHOD = "CARD"
    private const val PAYMENT_GATEWAY_TOKENIZATION_SPEC = "PAYMENT_GATEWAY"
    private const val TOTAL_PRICE_STATUS_VALUE = "ESTIMATED"
    private const val API_VERSION_KEY = "apiVersion"
    private const val API_MINOR_VERSION_KEY = "apiVersionMinor"
    private const val ALLOWED_PAYMENT_METHOD_KEY = "allowedPaymentMethods"
    private const val ALLOW_PREPAID_CARDS_KEY = "allowPrepaidCards"
    private const val ALLOWED_AUTH_METHODS_KEY = "allowedAuthMethods"
    private const val ALLOWED_CARD_NETWORKS_KEY = "allowedCardNetworks"
    private const val TRANSACTION_INFO_KEY = "transactionInfo"
    private const val MERCHANT_INFO_KEY = "merchantInfo"
    private const val MERCHANT_NAME_KEY = "merchantName"
    private const val TOTAL_PRICE_KEY = "totalPrice"
    private const val TOTAL_PRICE_STATUS_KEY = "totalPriceStatus"
    private const val TOTAL_PRICE_LABEL_KEY = "totalPriceLabel"
    private const val CURRENCY_CODE_KEY = "currencyCode"
    private const val COUNTRY_CODE_KEY = "countryCode"
    private const val TOKENIZATION_SPECIFICATION_KEY = "tokenizationSpecification"
    private const val TYPE_KEY = "type"
    private const val PARAMETERS_KEY = "parameters"
    private const val GATEWAY_KEY = "gateway"
    private const val GATEWAY_MERCHANT_ID_KEY = "gatewayMerchantId"
    private const val PAYMENT_METHOD_DATA_KEY = "paymentMethodData"
    private const val TOKENIZATION_DATA_KEY = "tokenizationData"
}
