/*
 * Reads the payment-proof settings body into an immutable data class whose defaults match the
 * fallbacks parse uses. A missing or empty string key becomes null, a missing number becomes 0.0
 * and a missing flag becomes false. The thresholds travel with the proof to the capture that
 * checks against them.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep
import okhttp3.ResponseBody
import org.json.JSONObject

/** The payment the user proves, and the thresholds the proof capture is checked against. */
@Keep
data class ResponsePaymentProofInfo(
    val flowId: String? = null,
    val proofId: String? = null,
    val amount: Double = 0.0,
    val skipQrAmount: Boolean = false,
    val currency: String? = null,
    val date: String? = null,
    val recognitionThreshold: Double = 0.0,
    val spoofThreshold: Double = 0.0,
    val reference: String? = null,
    val locale: String? = null,
    val idBlurThreshold: Double = 0.0,
    val isShowExitConfirmation: Boolean = false,
    val skipIntro: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponsePaymentProofInfo {
            // A body that is not a JSON object throws JSONException, which parse lets through to
            // its caller.
            val json = JSONObject(responseBody.string())
            // The JSON key showExitConfirmation fills isShowExitConfirmation, the only property
            // whose name differs from its key. Example: {"amount": 12.5, "currency": ""} gives
            // amount 12.5, currency null, and 0.0 for all three thresholds.
            return ResponsePaymentProofInfo(
                flowId = json.optString("flowId", "").ifEmpty { null },
                proofId = json.optString("proofId", "").ifEmpty { null },
                amount = json.optDouble("amount", 0.0),
                skipQrAmount = json.optBoolean("skipQrAmount", false),
                currency = json.optString("currency", "").ifEmpty { null },
                date = json.optString("date", "").ifEmpty { null },
                recognitionThreshold = json.optDouble("recognitionThreshold", 0.0),
                spoofThreshold = json.optDouble("spoofThreshold", 0.0),
                reference = json.optString("reference", "").ifEmpty { null },
                locale = json.optString("locale", "").ifEmpty { null },
                idBlurThreshold = json.optDouble("idBlurThreshold", 0.0),
                isShowExitConfirmation = json.optBoolean("showExitConfirmation", false),
                skipIntro = json.optBoolean("skipIntro", false),
            )
        }
    }
}
