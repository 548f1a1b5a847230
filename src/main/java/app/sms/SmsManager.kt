package app.sms

import io.reactivex.Observable as r_2

/**
 * Abstraction for an SMS Manager. External components that use this component can use it
 * to observe new messages and perform queries on the stream.
 */
interface SmsManager {

    /**
     * Starts observing incoming SMS messages.
     *
     * @return [r_2] of [SmsMessage] that can be used to query incoming messages.
     */
    fun observeMessages(): r_2<SmsMessage>

    /** Stops observing for new messages. */
    fun unregister()
}
