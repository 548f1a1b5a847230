package com.cydaza.rider.presentation.verificationSms

/**
 * What the SMS Retriever broadcast delivered: the full text of the message, or why none came.
 */
sealed class SmsResult {
    data class SmsSuccess(val value: String) : SmsResult()

    data class SmsError(val reason: String) : SmsResult()
}
