/*
 * Copies payment proof fields from a remote response into a PaymentProofInfoResult.
 */
package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo
import com.telrofen.welcome_sdk.results.PaymentProofInfoResult

/**
 * Arguments are passed by position, so their order must match the constructor's parameters;
 * swapping two of the same type would still compile but mix up the values.
 */
fun ResponsePaymentProofInfo.mapToPaymentProofInfoResult(): PaymentProofInfoResult =
    PaymentProofInfoResult(
        flowId,
        proofId,
        amount,
        skipQrAmount,
        currency,
        date,
        recognitionThreshold,
        spoofThreshold,
        reference,
        locale,
        idBlurThreshold,
        isShowExitConfirmation,
        skipIntro,
    )
