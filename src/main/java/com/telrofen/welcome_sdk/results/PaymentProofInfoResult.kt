package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * The payment the user is asked to prove (as fetched for the flow) and the thresholds the proof
 * capture is checked against. Fields follow the order of ResponsePaymentProofInfo.
 */
@Keep
data class PaymentProofInfoResult(
    val flowId: String?,
    val proofId: String?,
    val amount: Double,
    val skipQrAmount: Boolean,
    val currency: String?,
    val date: String?,
    val recognitionThreshold: Double,
    val spoofThreshold: Double,
    val reference: String?,
    val locale: String?,
    val idBlurThreshold: Double,
    val isShowExitConfirmation: Boolean,
    val skipIntro: Boolean,
) : BaseResult(ResultCode.SUCCESS)
