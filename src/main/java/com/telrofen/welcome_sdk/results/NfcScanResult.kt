package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import org.json.JSONObject

/**
 * How an NFC scan of an ID's chip ended and the fields read from the chip; addNfcData sends it to
 * the server as text, which is the fields as JSON.
 */
@Keep
class NfcScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    val chipData: Map<String, String?> = emptyMap(),
    error: Throwable? = null
) : BaseResult(resultCode, error) {
    override fun toString(): String = JSONObject(chipData).toString()
}
