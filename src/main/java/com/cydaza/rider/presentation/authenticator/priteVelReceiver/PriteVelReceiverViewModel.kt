/*
 * Hands a launching intent to the CodeReceiver and emits OnIntentProcessed whether or not an
 * intent arrived. The receive call is subscribed without being awaited, so the event does not wait
 * for its outcome, and only errors are acted on by being logged.
 */
package com.cydaza.rider.presentation.authenticator.priteVelReceiver

import android.content.Intent
import disposal.ignore
import io.reactivex.rxkotlin.subscribeBy
import logging.loggerOf
import app.mvi.BaseViewModel2
import app.pritevel.PriteVelDefaults
import whatsapp.otp.CodeReceiver

class PriteVelReceiverViewModel(
    private val processWhatsappOTPIntent: CodeReceiver,
) : BaseViewModel2<PriteVelDefaults, ReceiverState>(PriteVelDefaults) {

    fun handleIntent(intent: Intent?) {
        // A null intent skips the receiver, but the event below is still sent.
        intent?.let {
            processWhatsappOTPIntent.receive(intent).subscribeBy({ logError(it) }).ignore()
        }

        // Held until the screen's collector starts (ensureIsReceived): emitted before, it would be dropped.
        emitEvent(ReceiverState.OnIntentProcessed, ensureIsReceived = true)
    }

    companion object {
        private fun PriteVelReceiverViewModel.logError(throwable: Throwable) {
            loggerOf(this).error(throwable, "Error processing whatsapp OTP intent")
        }
    }
}
