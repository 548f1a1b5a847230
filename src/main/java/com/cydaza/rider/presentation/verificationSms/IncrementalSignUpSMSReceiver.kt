/*
 * The status Parcelable in the broadcast's extras picks the outcome: success carries the message
 * text, a timeout or any other code becomes an SmsError with a reason. A broadcast that arrives
 * before setOnSmsResultListener is called is dropped.
 */
package com.cydaza.rider.presentation.verificationSms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands its outcome to the one listener set last. Whoever
 * registers it (SmsCodeObservable) also unregisters it.
 */
class IncrementalSignUpSMSReceiver : BroadcastReceiver() {

    /**
     * Each setOnSmsResultListener call replaces the previous listener, so only the last caller
     * hears results.
     */
    private var onSmsResult: ((SmsResult) -> Unit)? = null

    fun setOnSmsResultListener(listener: (SmsResult) -> Unit) {
        onSmsResult = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions, and intents with no extras or no Status, are ignored and reach no
        // listener.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        val result = when (status.statusCode) {
            // A success that carries no message text still reports an error, "empty message".
            CommonStatusCodes.SUCCESS -> extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                ?.let { SmsResult.SmsSuccess(it) }
                ?: SmsResult.SmsError("empty message")
            CommonStatusCodes.TIMEOUT -> SmsResult.SmsError("timeout")
            else -> SmsResult.SmsError(CommonStatusCodes.getStatusCodeString(status.statusCode))
        }
        onSmsResult?.invoke(result)
    }
}
