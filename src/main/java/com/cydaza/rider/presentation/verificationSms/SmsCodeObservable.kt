/*
 * Turns SMS Retriever broadcasts into an Rx stream of SMS messages for the SMS manager interface.
 * Each subscription sets the receiver's result listener, registers the receiver with the app
 * context and starts the Play services retriever. The first success or error result is passed to
 * the subscriber, and the receiver is unregistered after it. A failure to start the retriever also
 * unregisters the receiver and emits an error, and unregister() lets callers remove the receiver
 * at any time.
 */
package com.cydaza.rider.presentation.verificationSms

import android.content.Context
import android.content.IntentFilter
import android.os.Build

import com.google.android.gms.auth.api.phone.SmsRetriever

import app.rxutil.errorObservable as emitError
import app.rxutil.emitNext
import app.sms.SmsManager
import app.sms.SmsMessage

import io.reactivex.Observable as r_2

class SmsCodeObservable(
    private val appContext: Context,
    private val smsReceiver: IncrementalSignUpSMSReceiver,
) : SmsManager {

    override fun observeMessages(): r_2<SmsMessage> {
        // Each subscription replaces the receiver's listener, so only the latest subscriber gets
        // results.
        return r_2.create { emitter ->
            smsReceiver.setOnSmsResultListener { result ->
                when (result) {
                    is SmsResult.SmsSuccess -> emitter.emitNext(
                        SmsMessage(result.value),
                    )
                    is SmsResult.SmsError ->
                        emitter.emitError(
                            Throwable(
                                "SMSReceiver received a ${result.reason} error",
                            ),
                        )
                }
                // Unregisters after one result, so each subscription delivers at most one message
                // or error.
                unregisterReceiver()
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)

            // Registers before starting the retriever so its broadcast is not missed.
            registerReceiver(intentFilter)
            SmsRetriever.getClient(appContext)
                .startSmsRetriever().addOnFailureListener {
                    unregisterReceiver()
                    emitter.emitError(Throwable("SMSReceiver could not start to listen for messages"))
                }
        }
    }

    override fun unregister() {
        unregisterReceiver()
    }

    private fun registerReceiver(intentFilter: IntentFilter) {
        // From API 33 a receiver for broadcasts from other apps must be registered as exported;
        // SEND_PERMISSION limits senders to holders of that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(
                smsReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED,
            )
        } else {
            appContext.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    private fun unregisterReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // repeated or early calls are ignored.
        try {
            appContext.unregisterReceiver(smsReceiver)
        } catch (ex: IllegalArgumentException) {
            // Receiver has never been registered
        }
    }
}
