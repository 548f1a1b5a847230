/*
 * Android broadcast receiver that passes each incoming intent to an injected CodeReceiver and only
 * logs errors from the resulting stream.
 */
package com.cydaza.rider.authenticator.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cydaza.rider.RiderApplication
import disposal.ignore
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import logging.loggerOf
import whatsapp.otp.CodeReceiver

class WhatsappOtpReceiver : BroadcastReceiver() {

    @Inject
    lateinit var processWhatsappOTPIntent: CodeReceiver

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // The system creates receivers through the no-argument constructor, so injection happens
        // on the first onReceive; the isInitialized check skips injecting again on later
        // broadcasts.
        if (!::processWhatsappOTPIntent.isInitialized) {
            RiderApplication.injectBroadcastReceiver(this, context)
        }
        // The subscription is not kept, and errors are routed to handleIntentError.
        processWhatsappOTPIntent
            .receive(intent)
            .subscribeBy(onError = ::handleIntentError)
            .ignore()
    }

    private fun handleIntentError(error: Throwable) {
        loggerOf(this).error(error, "Error processing whatsapp OTP intent")
    }
}
